package br.com.cybenia.obasos

import android.Manifest
import android.app.Activity
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.ServiceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ApplicationComponent
import app.sos.data.prefs.SosPreferencesImpl
import br.com.cybenia.obasos.data.local.database.helper.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The phone the tests run on: the app's own component and database, its permissions, and an SMS
 * service so that SmsManager can split and send texts (Robolectric records what is sent).
 */
object TestPhone {
    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication
    val db: AppDatabase get() = (app.generatedComponent() as ApplicationComponent).appDatabase
    val prefs: SosPreferencesImpl get() = SosPreferencesImpl(app)

    val SOS_PERMISSIONS = arrayOf(
        Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK
    )

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** A SIM with a messaging service, as a phone that can text has. */
    fun installSmsService() {
        val iSms = Class.forName("com.android.internal.telephony.ISms")
        val service = Proxy.newProxyInstance(iSms.classLoader, arrayOf(iSms)) { _, method, _ ->
            when {
                method.name == "asBinder" -> ServiceManager.getService("isms")
                method.name == "toString" -> "ISms"
                method.returnType == Int::class.javaPrimitiveType -> 1
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        @Suppress("UNCHECKED_CAST")
        ShadowServiceManager.addBinderService("isms", iSms as Class<IInterface>, service as IInterface)
    }

    /** Runs the main looper for the given time while Room's background threads finish. */
    fun settle(millis: Long = 0) {
        val step = 100L
        var left = millis
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            left -= step
            Thread.sleep(2)
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    /** The dialogs shown so far, newest last, each with the texts of its window. */
    fun dialogs(): List<Pair<androidx.appcompat.app.AlertDialog, List<String>>> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .map { it to texts(it.window!!.decorView) }

    /** The newest dialog showing the given text. */
    fun dialogWith(text: String): androidx.appcompat.app.AlertDialog? =
        dialogs().lastOrNull { (dialog, shown) -> dialog.isShowing && text in shown }?.first

    /** The texts shown in the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
