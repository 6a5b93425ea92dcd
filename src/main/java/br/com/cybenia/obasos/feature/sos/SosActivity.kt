/*
 * Hosts the SOS flow in one container. onCreate makes SosMainFragment the first back-stack entry
 * and registers a phone-state receiver, and onDestroy unregisters it, so the two calls must stay
 * paired. Back presses are routed by back-stack depth and by the fragment on top. On every resume
 * the device is checked against a fixed list of model names plus fingerprint and manufacturer
 * strings, and a device that fails gets a blocking dialog.
 */
package br.com.cybenia.obasos.feature.sos

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.preference.PreferenceManager
import app.tutorial.ui.DialogHelper
import app.tutorial.ui.MessageException
import app.receiver.hilt.SosPhoneCallStateReceiver
import app.sos.contact.FinishActivityAction
import app.sos.contact.SosActivityBase
import app.sos.contact.SosCallQueueFragment
import app.sos.contact.SosMainFragment
import br.com.cybenia.obasos.R
import java.util.Locale
import javax.inject.Inject

class SosActivity : SosActivityBase() {
    /**
     * Must be set by the time onCreate registers it, and it is the same instance that onDestroy
     * unregisters.
     */
    @Inject
    lateinit var sosPhoneCallStateReceiver: SosPhoneCallStateReceiver

    companion object {
        /**
         * Compared against Build.MODEL after it is uppercased, so each entry must be written in
         * upper case, or it can never match.
         */
        val multilaserModels = arrayListOf(
            "OBASMART_3",
            "MULTILASER_F_PRO_2",
            "MULTILASER_F_PRO_2_OBASMART",
            "MULTILASER_ELITE_2",
            "MULTILASER_GMAX_2_OBASMART",
            "MULTILASER_G_MAX",
            "MULTILASER_G_MAX_2",
            "MULTILASER_GMAX_2",
            "MULTILASER_G_MAX_2_SE",
            "MULTILASER_G_MAX_2_SE_64",
            "MULTILASER_GMAX_2_SE_64",
            "MULTILASER_GMAX_2_128_SE",
            "MULTILASER_G_MAX_2_128_SE",
            "G_MAX_2_SE_128",
            "MULTILASER_G_MAX_2_SE_128",
            "MULTILASER_GMAX_2_SE_128",
            "MULTILASER_GMAX_2_64",
            "MULTILASER_G_MAX_2_64",
            "MULTILASER_GMAX_2_128",
            "MULTILASER_G_MAX_2_128",
            "MULTILASER_F2",
            "OBASMART_CONECTA_4G",
            "OBA_CONECTA_4G",
            "OBA_CONECTA_MAX"
        )
    }

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        when {
            // One entry means only the initial SosMainFragment is left, so back finishes the
            // activity instead of popping it and leaving an empty container.
            backStackCount == 1 -> {
                this.finish()
            }

            backStackCount > 1 -> {
                // Picks the fragment shown on top, the last one the manager holds.
                when (supportFragmentManager.fragments.last()) {
                    is SosCallQueueFragment -> {
                        // Back navigation is blocked on this screen
                    }

                    else -> {
                        // Every top fragment except SosCallQueueFragment goes back one step.
                        supportFragmentManager.popBackStack()
                    }
                }
            }

            else -> {
                // Zero entries fall through to the platform's default back handling.
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(this)
        setContentView(R.layout.sos_activity)
        // The first fragment is put on the back stack, which is why a count of one means back
        // should finish. A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.sos_container, SosMainFragment())
            .addToBackStack(null)
            .commit()
        // Registered on every creation, including recreation, so each instance must undo it in
        // onDestroy.
        this.registerReceiver(
            sosPhoneCallStateReceiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        )
    }

    override fun onDestroy() {
        try {
            // Any failure while unregistering is rethrown as MessageException with the original
            // message, and in that case super.onDestroy is not reached.
            this.unregisterReceiver(sosPhoneCallStateReceiver)
        } catch (e: Exception) {
            throw MessageException(e.message.toString())
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // All three checks must pass. The model check uppercases Build.MODEL with the default
        // locale and needs an exact entry in multilaserModels, while the fingerprint only needs to
        // contain the text.
        val isMultilaserSO =
            Build.FINGERPRINT.contains("Multilaser") &&
                    multilaserModels.contains(Build.MODEL.uppercase(Locale.getDefault())) &&
                    Build.MANUFACTURER == "Multilaser"

        if (!isMultilaserSO) {
            val dialogTitle = this.getString(R.string.home_msg_invalid_device_title)
            val dialogMessage = this.getString(R.string.home_msg_invalid_device_message)
            val dialogButton = this.getString(R.string.home_msg_invalid_device_button)

            // Shown again on each resume while the check fails. It cannot be cancelled, so its
            // positive button, which runs FinishActivityAction, is how it closes.
            DialogHelper.showDialog(
                context = this,
                vibrate = true,
                title = dialogTitle,
                message = dialogMessage,
                positiveMessage = dialogButton,
                cancelable = false,
                onPositive = FinishActivityAction(this)
            )
        }
    }
}
