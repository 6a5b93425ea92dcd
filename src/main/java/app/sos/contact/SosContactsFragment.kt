/*
 * Lists the SOS contacts and runs a first-visit tutorial over them. onCreate decides from stored
 * preferences whether tutorial mode is on. The view then wires up back handling, the add button
 * and the contact observers. finishTutorial turns the mode off and records where the user left the
 * tutorial. Opening a contact replaces this screen with the contact configuration screen on the
 * back stack.
 */
package app.sos.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import app.sos.contact.binding.SosContactsBinding
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.tutorial.ui.TutorialController
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel
import javax.inject.Inject

class SosContactsFragment : SosContactsFragmentBase() {

    internal lateinit var binding: SosContactsBinding
    val viewModel: SosContactsViewModel by viewModels()

    @Inject
    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Only SetupTutorialLambda assigns this, so finishTutorial checks isInitialized before each
     * use.
     */
    lateinit var tutorial: TutorialController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(requireContext())
        val isContactsTutorialEnabled = sharedPreferenceUtil.isContactsTutorialEnabled()
        val isFirstRun = sharedPreferenceUtil.isFirstRun(
            R.string.preference_key_sos_contacts_first_time,
        )
        // Tutorial mode turns on when the stored flag is set or on a first visit. On a first visit
        // the flag is also set below, so it stays set until finishTutorial clears it.
        if (isContactsTutorialEnabled || isFirstRun) {
            viewModel.tutorialMode.value = true
        }

        if (isFirstRun) {
            sharedPreferenceUtil.setFirstRun(R.string.preference_key_sos_contacts_first_time)
            sharedPreferenceUtil.setContactsTutorial(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SosContactsBinding.inflate(
            inflater,
            container,
            false,
        )
        binding.lifecycleOwner = this
        binding.setViewModel(this@SosContactsFragment.viewModel)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Pausing ends any running tutorial and clears its stored flag.
        finishTutorial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this),
        )

        // *****************************
        // Observables Setup
        // *****************************

        binding.backButton.setOnClickListener(BackClickListener(this))

        binding.addButton.setOnClickListener(VibratingClickListener(this))

        viewModel.sosContacts.observe(viewLifecycleOwner, GridAdapterObserver(this))

        viewModel.contactClickedEventLive.observe(viewLifecycleOwner, ContactClickedObserver(this))
    }

    fun finishTutorial() {
        // The flag is read before it is cleared. Only a run that found it set logs the current
        // step's tag, finishes the sequence and turns tutorial mode off, so later calls only write
        // false again.
        val isContactsTutorialEnabled = sharedPreferenceUtil.isContactsTutorialEnabled()
        sharedPreferenceUtil.setContactsTutorial(false)
        if (isContactsTutorialEnabled) {
            if (this::tutorial.isInitialized) tutorial.currentTarget?.let {
                analyticsTracker.logSelectContent(
                    it.tag,
                    "SOS_TUTORIAL",
                )
            }
            if (this::tutorial.isInitialized) {
                tutorial.sequence.finish()
            }
            viewModel.tutorialMode.value = false
        }
    }

    /**
     * Opens the tapped contact's configuration. An event that was already handled carries null and
     * opens nothing.
     */
    fun onContactClicked(contactId: Int?) {
        contactId?.let { openContactFragment(it) }
    }

    /**
     * A null contactId passes no arguments. Otherwise the contactId goes under "PARAM_CONTACT_ID".
     */
    fun openContactFragment(contactId: Int?) {
        var arguments: Bundle? = null
        contactId?.let {
            arguments = Bundle().apply {
                putInt(
                    "PARAM_CONTACT_ID",
                    contactId,
                )
            }
        }

        // For contactId 12, the configuration fragment gets a bundle with PARAM_CONTACT_ID 12 and
        // replaces this screen in sos_contacts_container. The back stack entry lets back return
        // here.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(
                R.id.sos_contacts_container,
                SosContactConfigurationFragment::class.java,
                arguments,
            )
            addToBackStack(null)
        }
    }

}
