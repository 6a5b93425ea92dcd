package app.sos.repository

/**
 * Marker interface; SosCallQueueRepositoryImpl declares its operations itself rather than
 * overriding any.
 */
interface SosCallQueueRepository
