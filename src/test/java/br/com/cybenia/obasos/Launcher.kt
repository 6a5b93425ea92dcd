/*
 * Starts the app the way a phone launcher would and records what the first screen shows. It asks
 * the package manager for the launch intent, loads the activity class that intent names, and
 * builds that activity through its lifecycle. It then idles the main looper so posted work runs.
 * Finally it walks the visible view tree, printing each non-empty text, and draws the decor view
 * into a PNG using native graphics. It asserts nothing and fails only if a step throws.
 */
package br.com.cybenia.obasos

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * Starts the app as a phone would: Robolectric creates MainApplication from the manifest, then the
 * launcher activity. Prints the texts on screen and writes target/screen.png.
 * Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, Intent(launch)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("APPLICATION ${app.javaClass.name}, ACTIVITY ${activity.javaClass.name}")
        printTexts(root)
        // The decor view can have zero size, and a bitmap of width or height 0 cannot be created,
        // so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN target/screen.png ${root.width}x${root.height}")
    }

    private fun printTexts(view: View) {
        // A hidden view skips its whole subtree, so texts under a GONE or INVISIBLE parent are
        // never printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("TEXT ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
