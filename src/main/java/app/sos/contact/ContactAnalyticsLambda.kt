/*
 * Logs whether an SOS contact was edited or added: true sends the analytics_edited string and
 * false the analytics_added string, both with the SOS_CONTACTS_MANAGING label.
 */
package app.sos.contact

import br.com.cybenia.obasos.R

class ContactAnalyticsLambda(private val fragment: SosContactConfigurationFragment) :
    (Boolean) -> Unit {
    override fun invoke(edited: Boolean) {
        if (edited) fragment.analyticsTracker
            .logSelectContent(
                fragment.getString(R.string.analytics_edited),
                "SOS_CONTACTS_MANAGING"
            )
        else fragment.analyticsTracker
            .logSelectContent(
                fragment.getString(R.string.analytics_added),
                "SOS_CONTACTS_MANAGING"
            )
    }

}
