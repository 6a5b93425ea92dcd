package app.sos.contact.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * Shows the view when visible is true, else removes it from the layout.
 */
fun View.show(visible: Boolean) {
    isVisible = visible
}

/**
 * A contact form option: its switch state, shown only while its permission is granted.
 */
fun CompoundButton.showOption(checked: Boolean?, visible: Boolean?) {
    isChecked = checked == true
    show(visible == true)
}

/**
 * Icon of an SOS step state: -1 under way, 1 done, 0 cancelled, anything else failed.
 */
fun ImageView.setSosStateIcon(state: Int) {
    setImageResource(
        when (state) {
            -1 -> android.R.drawable.ic_popup_sync
            1 -> android.R.drawable.checkbox_on_background
            0 -> android.R.drawable.ic_menu_close_clear_cancel
            else -> android.R.drawable.ic_dialog_alert
        }
    )
}

/**
 * Runs onGranted at once when every permission is already granted; otherwise asks for the missing
 * ones and then runs onGranted, or onDenied with the refused ones.
 */
fun requestPermissions(
    activity: Activity,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) return onGranted()
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    launcher = (activity as ComponentActivity).activityResultRegistry.register(
        "sos_permissions", ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        launcher?.unregister()
        val denied = results.filterValues { !it }.keys.toTypedArray()
        if (denied.isEmpty()) onGranted() else onDenied(denied)
    }
    launcher.launch(missing.toTypedArray())
}
