package app.sos.repository

/**
 * Marker interface with no members; implementations declare their own logging methods.
 */
interface AnalyticsTracker
