package app.sos.repository.impl

import android.os.Bundle
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends select_content events, tagging them when the app's test-mode setting is on.
 */
class FirebaseAnalyticsTracker(
    private  val firebaseAnalytics: FirebaseAnalytics,
    private  val sharedPreferenceUtil: SosPreferencesImpl,
) : AnalyticsTracker {

    /**
     * Logs a "select_content" event for the given item.
     * In test mode the content type gets a "_TEST" suffix.
     */
    override fun logSelectContent(name: String, type: String) {
        // E.g. type "button" becomes "button_TEST".
        val contentType = if (sharedPreferenceUtil.readBoolean("setting_info_test_mode", false)) type.plus("_TEST") else type
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        }
        firebaseAnalytics.logEvent("select_content", bundle)
    }

}
