/*
 * Screen for adding or editing one SOS contact. An optional contact id in the arguments picks the
 * mode: edit mode loads the saved contact and shows the edit title, and new mode starts empty.
 * View-model LiveData events close the screen, confirm deletion, report save results, feed
 * phone-contact suggestions and toggle the tutorial. SMS, call and contacts permissions are
 * checked or requested, and their outcomes are pushed into the view model's permission states. A
 * tutorial flag kept in preferences replaces the permission check until resetForm clears it.
 */
package app.sos.contact

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.sos.contact.binding.AbstractSosContactConfigurationBinding
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.tutorial.ui.TutorialController
import app.tutorial.ui.TutorialUtils
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SosContactConfigurationFragment : SosContactConfigurationFragmentBase() {

    companion object {

        /**
         * Argument key holding the id of the contact to edit.
         */
        private const val ID = "PARAM_CONTACT_ID"
        /**
         * Code sent with the permission request in checkSosPermission.
         */
        private const val REQUEST_CODE = 100
    }

    @Inject
    lateinit var sharedPreferenceUtil: SosPreferencesImpl
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Nullable; resetForm only reads its currentTarget and skips analytics when either one is
     * null.
     */
    var tutorial: TutorialController? = null

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: AbstractSosContactConfigurationBinding
    /**
     * Id of the contact being edited, or null for a new contact; onViewCreated reads it to choose
     * the mode and the title.
     */
    var contactId: Int? = null
    val viewModel: SosContactConfigurationViewModel by viewModels()
    /**
     * Permissions refused in the latest result callback; the list is cleared at the start of each
     * callback.
     */
    val deniedPermissions: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 when the key is missing, so contactId is null only when there are
        // no arguments at all.
        contactId = arguments?.getInt(ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment is the lifecycle owner for the binding's LiveData, and the binding holds
        // the view model for its expressions.
        binding = AbstractSosContactConfigurationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@SosContactConfigurationFragment
            setViewModel(this@SosContactConfigurationFragment.viewModel)
        }

        PreferenceManager.getDefaultSharedPreferences(contextWrapper)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        resetForm()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Clearing first keeps denials from an earlier result out of this result's check below.
        deniedPermissions.clear()

        // An empty result means the request was interrupted, so there is nothing to update.
        if (permissions.isEmpty()) {
            return
        }

        // grantResults is read at the same index as each permission name. READ_PHONE_STATE and
        // WAKE_LOCK only add to deniedPermissions.
        permissions.forEachIndexed { index, value ->
            var permissionGranted = true
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(value)
                permissionGranted = false
            }
            when (value) {
                Manifest.permission.READ_CONTACTS -> viewModel.loadPhoneContactsIfGranted(
                    permissionGranted)
                Manifest.permission.SEND_SMS -> viewModel.smsPermissionState.value =
                    permissionGranted
                Manifest.permission.CALL_PHONE -> viewModel.callPermissionState.value =
                    permissionGranted
            }
        }

        // The screen closes only when both SMS and calls are refused. For example, SMS denied with
        // CALL_PHONE granted keeps the form open and sets smsPermissionState to false.
        if (deniedPermissions.isNotEmpty() && deniedPermissions.contains(Manifest.permission.SEND_SMS) &&
            deniedPermissions.contains(Manifest.permission.CALL_PHONE)
        ) {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back is routed to closeScreen while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            closeScreen()
        }

        viewModel.run {
            editedContactId = contactId
            // With no id there is nothing saved to load, so newContactState starts as true.
            if (contactId == null) {
                newContactState.value = true
            } else {
                newContactState.value = false
                // Edit mode loads the saved contact on the view model's dispatcher, in
                // viewModelScope, so the load is tied to the view model rather than to the view.
                viewModelScope.launch(dispatcher) {
                    loadContactCoroutine(this@run, contactId)
                }
            }
        }

        binding.run {
            // The header's back button closes the form; the save button checks and stores it.
            backButton.setOnClickListener(CloseScreenClickListener(this@SosContactConfigurationFragment))

            saveButton.setOnClickListener(SaveContactClickListener(this@SosContactConfigurationFragment))

            contactAutoComplete.addTextChangedListener(ClearNameErrorWatcher(this@SosContactConfigurationFragment))
            numberInput.addTextChangedListener(ClearNumberErrorWatcher(this@SosContactConfigurationFragment))
        }

        binding.titleView.text =
            if (contactId != null) resources.getString(R.string.sos_contact_configuration_edit_title)
            else resources.getString(R.string.sos_contact_configuration_title)

        // Only a true event closes the screen; false is ignored.
        viewModel.closeScreenEventLive.observe(viewLifecycleOwner, {
            if (it) {
                closeScreen()
            }
        })

        viewModel.deleteConfirmationEventLive.observe(viewLifecycleOwner, DeleteConfirmationObserver(this))

        viewModel.saveResultEventLive.observe(viewLifecycleOwner, ConfigResultObserver(this))

        // Suggestions from the phone's contacts, matched ignoring case and accents.
        viewModel.phoneContactsLive.observe(viewLifecycleOwner, ContactsAdapterObserver(this))

        viewModel.tutorialModeFlagLive.observe(viewLifecycleOwner, ContactsTutorialObserver(this))

        // The tutorial starts if its flag is set or this is the first visit. Permissions are
        // checked at once only when neither holds.
        val contactsTutorial = sharedPreferenceUtil.isContactsConfigTutorialEnabled()
        val isFirstTime = sharedPreferenceUtil.isContactConfigurationFirstTime

        if (!contactsTutorial && !isFirstTime) {
            checkSosPermission()
        } else {
            viewModel.tutorialModeFlag.value = true
        }

        // The first visit is recorded and the tutorial flag is armed, so a later resetForm runs
        // its cleanup once.
        if (isFirstTime) {
            sharedPreferenceUtil.isContactConfigurationFirstTime = false
            sharedPreferenceUtil.setContactsConfigTutorial(true)
        }
    }

    fun closeScreen() {
        TutorialUtils.hide(this)
        requireActivity().onBackPressed()
    }

    fun checkSosPermission() {

        contextWrapper?.also { context ->

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) {
                // If any of SMS, calls or contacts is missing, all five permissions are requested
                // together, and the results arrive in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CONTACTS
                    ),
                    REQUEST_CODE
                )
            } else {
                // With all three granted, the view model gets the same updates a granting result
                // would give: phone contacts load, and both states become true.
                contextWrapper?.also {
                    viewModel.loadPhoneContactsIfGranted(
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED)

                    viewModel.smsPermissionState.value =
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.SEND_SMS
                        ) == PackageManager.PERMISSION_GRANTED

                    viewModel.callPermissionState.value =
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                }
            }
        }
    }

    fun resetForm() {
        // The flag is read before it is cleared, so the tutorial's end and field reset run once
        // per arming.
        val isTutorial = sharedPreferenceUtil.isContactsConfigTutorialEnabled()
        sharedPreferenceUtil.setContactsConfigTutorial(false)

        if (isTutorial) {
            // The tutorial step showing at reset is logged by its tag under SOS_TUTORIAL.
            tutorial?.currentTarget?.let {
                analyticsTracker.logSelectContent(
                    it.tag,
                    "SOS_TUTORIAL"
                )
            }

            TutorialUtils.hide(this)
            viewModel.tutorialModeFlag.value = false
            binding.contactAutoComplete.setText("")
            binding.contactAutoComplete.isClickable = true
            binding.numberInput.setText("")
            binding.numberInput.isClickable = true
        }
    }
}
