/*
 * Handles an alert request in two independent steps, so one alert can both text and call. If SMS
 * is allowed, the SosInfo's SMS numbers are texted. They go straight to owner.sendSmsToContacts,
 * or, when location sending is on and a location permission is held, LocationSmsListener sends
 * them after the fused provider's last-location lookup. If any call contact exists and calls are
 * allowed, the call queue screen opens. Nothing happens when owner.contextWrapper is null.
 */
package app.sos.contact

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.sos.model.SosInfo
import br.com.cybenia.obasos.R
import com.google.android.gms.location.LocationServices

class AlertContactsAction(private val owner: SosMainFragment) : (SosInfo) -> Unit {
    override fun invoke(sosInfo: SosInfo) {
        owner.contextWrapper?.also { context ->

            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.SEND_SMS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With locationSent set, texts wait for the last-location lookup. If neither fine
                // nor coarse location is granted, they go out at once with no location.
                if (owner.sharedPreferenceUtil.locationSent) {
                    // The client is stored on the owner, replacing any earlier one, before its
                    // lastLocation is read below.
                    owner.fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(context)
                    val cellphones = sosInfo.smsCellphones
                    if (ContextCompat.checkSelfPermission(
                            owner.requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            owner.requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The listener gets the owner and the numbers taken from this SosInfo.
                        owner.fusedLocationClient.lastLocation
                            .addOnSuccessListener(LocationSmsListener(owner, cellphones))
                    } else {
                        owner.sendSmsToContacts(cellphones)
                    }
                } else {
                    owner.sendSmsToContacts(sosInfo.smsCellphones)
                }
            }

            if (sosInfo.anyCallContact &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // SosCallQueueFragment replaces the sos_container content with empty arguments and
                // is put on the back stack, so back returns to the earlier content.
                owner.parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(R.id.sos_container, SosCallQueueFragment::class.java, Bundle())
                    addToBackStack(null)
                }
            }
        }
    }
}
