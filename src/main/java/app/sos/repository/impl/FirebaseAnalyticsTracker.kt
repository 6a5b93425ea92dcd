package app.sos.repository.impl

import android.os.Bundle
import app.sos.data.prefs.SosPreferences
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends select_content events, tagging them when the app's test-mode setting is on.
 */
class FirebaseAnalyticsTracker(
    private  val firebaseAnalytics: FirebaseAnalytics,
    private  val sharedPreferenceUtil: SosPreferences,
) : AnalyticsTracker {

    /**
     * Logs a "select_content" event for the given item.
     * In test mode the content type gets a "_TEST" suffix.
     */
    override fun logSelectContent(name: String, type: String) {
        // The injected preferences must be a SosPreferencesImpl, or this cast throws; e.g. type
        // "button" becomes "button_TEST".
        val type = if ((sharedPreferenceUtil as SosPreferencesImpl).readBoolean("setting_info_test_mode", false)) type.plus("_TEST") else type
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        }
        firebaseAnalytics.logEvent("select_content", bundle)
    }

}
