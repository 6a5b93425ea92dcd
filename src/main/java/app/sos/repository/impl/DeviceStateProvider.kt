package app.sos.repository.impl

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import app.sos.repository.DeviceStateSource

/**
 * Provides information about the device's state, such as airplane mode and SIM readiness.
 *
 * @property context The application context, used to access system services.
 */
class DeviceStateProvider(private val context: Context) : DeviceStateSource {
    /**
     * Determines whether airplane mode is currently active on the device.
     *
     * @return `true` if airplane mode is on, `false` otherwise.
     */
    override fun isAirplaneModeOn(): Boolean {
        // When the setting is absent the default 0 applies, reporting airplane mode as off.
        return Settings.System.getInt(
            /* cr = */ context.contentResolver,
            /* name = */ Settings.System.AIRPLANE_MODE_ON,
            /* def = */ 0
        ) != 0
    }

    /**
     * Checks if a SIM card is inserted and ready for use on the device.
     *
     * @return `true` if a SIM card is in a ready state, `false` otherwise.
     */
    override fun isSimReady(): Boolean {
        // Any SIM state other than READY, such as absent or locked, yields false.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }
}
