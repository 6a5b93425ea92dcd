/*
 * Drives the main SOS screen around a fragment-scoped SosViewModel that the inflated binding
 * observes. When the view is created, the stored countdown sets the view model's timer, and
 * permissions are requested with two action objects as callbacks. Tutorial mode flows between
 * preferences, the view model and the optional tutorialController: an OK activity result forces it
 * on, and pausing ends it. Phone-state warnings become dialogs whose buttons are the small lambda
 * classes of this package. SMS sending takes a list of numbers and sends the stored message, plus
 * any location text, to each one.
 */
package app.sos.contact

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.sos.contact.binding.SosBinding
import app.sos.contact.utils.requestPermissions
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.model.SosPhoneState
import app.sos.repository.AnalyticsTracker
import app.tutorial.ui.DialogHelper
import app.tutorial.ui.TutorialController
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosViewModel
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * SOS screen: asks for the needed permissions, warns about the phone state and sends the SOS text messages.
 */
class SosMainFragment : SosMainFragmentBase() {

    /**
     * Created lazily and scoped to this fragment; getViewModel hands it to the helper lambdas.
     */
    internal val viewModel by viewModels<SosViewModel>()
    /**
     * Null until onCreateView inflates the layout.
     */
    @JvmField
    var binding: SosBinding? = null
    /**
     * Must be assigned before onViewCreated, which reads it. Its declared type is
     * SosPreferencesImpl.
     */
    lateinit var sharedPreferenceUtil: SosPreferencesImpl
    /**
     * Must be assigned before finishTutorial runs while a tutorialController is set, or the access
     * throws.
     */
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * When null, finishTutorial does nothing at all.
     */
    @JvmField
    var tutorialController: TutorialController? = null
    @JvmField
    var baselineSosStateId = 0
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Registered during construction because a result launcher must exist before the fragment is
     * created; any result other than RESULT_OK is ignored.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result -> if (result.resultCode == Activity.RESULT_OK) updateTutorialMode(true) }

    /**
     * When non-empty, it is appended to every SMS built in sendSmsToContacts.
     */
    @JvmField
    var locationText = ""

    fun getViewModel(): SosViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sos_fragment, container, false)
        binding?.setViewModel(viewModel)
        // Lets bound LiveData values refresh while this fragment is active.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends any running tutorial and clears its preference.
        finishTutorial()
    }

    /**
     * true turns tutorial mode on without reading preferences; false applies the stored flag,
     * which defaults to false.
     */
    fun updateTutorialMode(forceOn: Boolean) {
        if (forceOn) viewModel.setTutorialMode(true)
        else {
            val key = sharedPreferenceUtil.context.resources.getString(R.string.preference_key_tutorial_mode_sos)
            viewModel.setTutorialMode(sharedPreferenceUtil.readBoolean(key, false))
        }
    }

    fun finishTutorial() {
        // The preference is cleared and the tag of the current target, if any, is logged before
        // the sequence finishes and the view model leaves tutorial mode.
        tutorialController?.apply {
            sharedPreferenceUtil.setSosTutorial(false)
            currentTarget?.apply {
                analyticsTracker.logSelectContent(
                    tag,
                    "SOS_TUTORIAL"
                )
            }
            sequence.finish()
            viewModel.setTutorialMode(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored value is in seconds and may be null, e.g. 15 gives 15000 ms, while null
        // leaves timeoutMillis null and the timer falls back to 20000 ms.
        val countdownSeconds = sharedPreferenceUtil.getCountdownTimer()
        viewModel.apply {
            timeoutMillis = countdownSeconds?.toLong()?.times(1000L)
            sosTimer = SosCountDownTimer(this, timeoutMillis ?: 20000L)
        }
        // Permissions are requested only while attached to an activity.
        activity?.let {
            requestPermissions(
                it,
                REQUIRED_PERMISSIONS,
                ObserveViewModelAction(this),
                OnPermissionsDeniedAction(this)
            )
        }
    }

    fun sendSmsToContacts(contacts: List<String>) {
        // An empty list sends nothing and reads no preferences.
        if (contacts.isNotEmpty()) {
            val smsMessage = sharedPreferenceUtil.getSmsMessage()
            val locationMsg = requireContext().getString(R.string.last_location)
            // One immutable broadcast with request code 100 is shared by every part of every
            // message.
            val sentIntent = PendingIntent.getBroadcast(
                context,
                100,
                Intent("SMS_SENT"),
                PendingIntent.FLAG_IMMUTABLE
            )
            // A null stored message sends nothing; with location the text becomes the message, a
            // space, two line breaks, the last_location string, a space and locationText.
            smsMessage?.also { smsMsgText ->
                val modifiedSmsMsgText = if (locationText.isNotEmpty()) {
                    "$smsMsgText \n\n$locationMsg $locationText"
                } else smsMsgText

                // Each contact gets its own split of the same text, so every number receives the
                // full message.
                contacts.forEach { destination ->
                    val smsManager = SmsManager.getDefault()
                    val pendingIntents: ArrayList<PendingIntent> = arrayListOf()
                    // Splits the text into parts that each fit in one SMS.
                    val smsParts: ArrayList<String> =
                        smsManager.divideMessage(modifiedSmsMsgText) // divide the body into pieces

                    // send SMS
                    val partCount = smsParts.size
                    if (partCount > 0) {
                        // Adds one sent intent per part, so the list is the same size as smsParts.
                        for (i in 0 until partCount) pendingIntents.add(i, sentIntent)
                    }
                    // The sent-intent list holds one entry per part, e.g. 3 parts give 3 copies;
                    // service center and delivery intents are null.
                    smsManager.sendMultipartTextMessage(
                        destination,
                        null,
                        smsParts,
                        pendingIntents,
                        null
                    )

                }
            }
        }

    }

    companion object {
        /**
         * Passed to requestPermissions in onViewCreated.
         */
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.SEND_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK
        )
    }

    fun handlePhoneState(phoneState: SosPhoneState) {
        // Active shows the airplane-mode warning, whose positive button opens system settings and
        // negative button cancels the SOS; states other than Active and Idle show nothing.
        if (phoneState is SosPhoneState.Active) {
            // No dialog is shown while the fragment has no context.
            context?.also { context ->
                DialogHelper.showDialog(
                    context = context,
                    cancelable = true,
                    title = context.getString(R.string.sos_warning_air_plane_mode_title),
                    message = context.getString(R.string.sos_warning_air_plane_mode_message),
                    positiveMessage = context.getString(R.string.sos_warning_air_plane_mode_button),
                    negativeText = context.getString(R.string.sos_no_contact_negative_button),
                    onPositive = AirplaneSettingsLambda(this),
                    onNegative = ViewModelResetLambda(this)
                )
            }
        } else if (phoneState is SosPhoneState.Idle) {
            // Idle shows the no-SIM-card warning, with one button that cancels the SOS.
            context?.also { context ->
                DialogHelper.showDialog(
                    context = context,
                    cancelable = true,
                    title = context.getString(R.string.sos_warning_no_sim_card_title),
                    message = context.getString(R.string.sos_warning_no_sim_card_message),
                    positiveMessage = context.getString(R.string.sos_warning_no_sim_card_button),
                    onPositive = ViewModelStopLambda(this)
                )
            }
        }
    }

}
