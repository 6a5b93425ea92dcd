package app.sos.contact

import app.sos.repository.impl.FirebaseAnalyticsTracker
import br.com.cybenia.obasos.R

/**
 * Logs whether a contact was edited or added. Both cases use the SOS_CONTACTS_MANAGING label.
 */
class ContactAnalyticsLambda(private val fragment: SosContactConfigurationFragment) :
    (Boolean) -> Unit {
    override fun invoke(edited: Boolean) {
        // The cast requires the tracker to be a FirebaseAnalyticsTracker.
        if (edited) (fragment.firebaseAnalyticsRepository as FirebaseAnalyticsTracker)
            .logSelectContent(
                fragment.getString(R.string.analytics_edited),
                "SOS_CONTACTS_MANAGING"
            )
        else (fragment.firebaseAnalyticsRepository as FirebaseAnalyticsTracker)
            .logSelectContent(
                fragment.getString(R.string.analytics_added),
                "SOS_CONTACTS_MANAGING"
            )
    }

}
