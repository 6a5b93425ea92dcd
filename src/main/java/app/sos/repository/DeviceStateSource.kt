/*
 * Reports airplane mode and SIM readiness; DeviceStateProvider implements both checks.
 */
package app.sos.repository

interface DeviceStateSource {
    fun isAirplaneModeOn(): Boolean
    fun isSimReady(): Boolean
}
