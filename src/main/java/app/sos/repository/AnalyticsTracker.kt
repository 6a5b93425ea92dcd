package app.sos.repository

/**
 * Logs the app's select_content events.
 */
interface AnalyticsTracker {
    fun logSelectContent(name: String, type: String)
}
