/*
 * Opens the SOS contacts screens. onCreate picks either the contact configuration form or the
 * contact list as the first back-stack fragment, and it observes the contact list from
 * SosContactsViewModel through ContactsListObserver. Back pops fragments until only that first one
 * remains.
 */
package br.com.cybenia.obasos.feature.sos

import android.os.Bundle
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import app.sos.contact.SosContactConfigurationFragment
import app.sos.contact.SosContactsFragment
import app.sos.contact.ContactsListObserver
import app.sos.contact.SosContactsActivityBase
import app.sos.data.prefs.SosPreferencesImpl
import br.com.cybenia.obasos.R
import javax.inject.Inject

class SosContactsActivity : SosContactsActivityBase() {
    private val viewModel: SosContactsViewModel by viewModels()

    @Inject
    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    override fun onBackPressed() {
        // The first fragment is on the back stack, so a count of one or less finishes the activity
        // rather than emptying the container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sos_contacts_activity)
        PreferenceManager.getDefaultSharedPreferences(this)
        // Missing extras and a missing key both count as false.
        val insertRequested: Boolean =
            intent.extras?.getBoolean("PARAM_INSERT_CONTACTS") ?: false
        val configTutorial: Boolean = sharedPreferenceUtil.isContactsConfigTutorialEnabled()
        when {
            // A recreated activity gets its fragments back from the saved state.
            savedInstanceState != null -> {}
            // An insert request or an enabled config tutorial opens the form directly instead of
            // the list.
            insertRequested || configTutorial -> {
                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.sos_contacts_container, SosContactConfigurationFragment())
                    .addToBackStack(null)
                    .commit()

            }

            else -> {
                supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.sos_contacts_container, SosContactsFragment())
                    .addToBackStack(null)
                    .commit()

            }
        }

        // The observer is tied to this activity's lifecycle and is added on every creation.
        viewModel.sosContacts.observe(this, ContactsListObserver(this))
    }
}
