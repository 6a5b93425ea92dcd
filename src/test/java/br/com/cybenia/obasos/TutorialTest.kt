/*
 * Checks the step-by-step tutorial overlays on the contacts, contact form and SOS screens. It
 * covers the hint each step shows, how the overlay's buttons move between steps, and that ending a
 * tutorial clears its preference flag. A tutorial shows only when its flag is set before the
 * activity is built; for the contacts screens the first-run key is marked as well. Firebase
 * Analytics is replaced by ShadowFirebaseAnalytics so that logged events can be read. The last
 * test builds TutorialStep objects directly to check the geometry of their highlights.
 */
package br.com.cybenia.obasos

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.data.model.SosContactEntity
import app.sos.contact.SosContactConfigurationFragment
import app.tutorial.ui.FocusShape
import app.tutorial.ui.HintLocation
import app.tutorial.ui.TutorialStep
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.db
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.TestPhone.texts
import br.com.cybenia.obasos.feature.sos.SosActivity
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class TutorialTest {

    @Before
    fun phone() {
        TestPhone.grant(*TestPhone.SOS_PERMISSIONS)
        // The shadow's event list is shared, so it is emptied before each test and the skip test
        // sees only its own events.
        ShadowFirebaseAnalytics.events.clear()
    }

    private fun contactsTutorial(): SosContactsActivity {
        runBlocking { db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0)) }
        // Marking the first run done and enabling the flag make the contacts screen open on its
        // tutorial; settle(2000) gives the overlay time to appear.
        prefs.setFirstRun(R.string.preference_key_sos_contacts_first_time)
        prefs.setContactsTutorial(true)
        return Robolectric.buildActivity(SosContactsActivity::class.java).setup().get().also { settle(2000) }
    }

    /** The overlay's button with this id, while a step is shown. */
    private fun button(activity: Activity, id: Int): View? =
        activity.window.decorView.findViewById<View>(id)?.takeIf { it.isShown }

    private fun tap(activity: Activity, id: Int) {
        // Fails at once if the button is absent or hidden, then settles so the next step is drawn
        // before the test reads it.
        button(activity, id)!!.performClick()
        settle()
    }

    /**
     * True when the string is among the visible texts of the window, the overlay's included.
     */
    private fun hint(activity: Activity, text: Int) = app.getString(text) in texts(activity)

    @Test
    fun theContactsTutorialWalksThroughItsStepsAndEndsForGood() {
        val activity = contactsTutorial()
        assertTrue(hint(activity, R.string.sos_contacts_tutorial_list_target_hint))
        // The first step fills the list with a placeholder row and hides the view with id
        // sos_tutorial_next, which on later steps moves back one step.
        assertTrue("Exemplo 1" in texts(activity))
        assertEquals(View.INVISIBLE, activity.window.decorView.findViewById<View>(R.id.sos_tutorial_next).visibility)
        // Here the view with id sos_tutorial_skip advances one step; on the last step its label
        // becomes the finish text, and a tap ends the tutorial.
        tap(activity, R.id.sos_tutorial_skip)
        assertTrue(hint(activity, R.string.sos_contacts_tutorial_counter_target_hint))
        tap(activity, R.id.sos_tutorial_skip)
        assertTrue(hint(activity, R.string.sos_contacts_tutorial_add_target_hint))
        assertEquals(app.getString(R.string.sos_tutorial_finish_uppercase), (button(activity, R.id.sos_tutorial_skip) as android.widget.TextView).text)
        tap(activity, R.id.sos_tutorial_skip)
        // Once the tutorial has ended, the overlay's buttons are gone and the flag stays off;
        // after 500 ms the stored contact has replaced the placeholder.
        assertNull(button(activity, R.id.sos_tutorial_skip))
        assertFalse(prefs.isContactsTutorialEnabled())
        settle(500)
        assertTrue("Ana" in texts(activity))
        assertFalse("Exemplo 1" in texts(activity))
    }

    @Test
    fun backReturnsToThePreviousStep() {
        val activity = contactsTutorial()
        tap(activity, R.id.sos_tutorial_skip)
        // Tapping sos_tutorial_next goes back one step, and the tutorial stays enabled.
        tap(activity, R.id.sos_tutorial_next)
        assertTrue(hint(activity, R.string.sos_contacts_tutorial_list_target_hint))
        assertFalse(hint(activity, R.string.sos_contacts_tutorial_counter_target_hint))
        assertTrue(prefs.isContactsTutorialEnabled())
    }

    @Test
    fun skipEndsTheTutorialAndLogsTheStepShown() {
        val activity = contactsTutorial()
        tap(activity, R.id.sos_tutorial_skip)
        // sos_tutorial_previous ends the tutorial at once and logs a select_content event naming
        // the step on screen, here the contact counter.
        tap(activity, R.id.sos_tutorial_previous)
        assertNull(button(activity, R.id.sos_tutorial_skip))
        assertFalse(prefs.isContactsTutorialEnabled())
        assertTrue(Triple("select_content", app.getString(R.string.tutorial_contact_count), "SOS_TUTORIAL") in ShadowFirebaseAnalytics.events)
    }

    @Test
    fun theSosAndContactFormTutorialsShowAndEndOnSkip() {
        prefs.setSosTutorial(true)
        // The SOS tutorial flag opens SosActivity on its countdown step; sos_tutorial_previous
        // ends it and clears the SOS tutorial key.
        val sos = Robolectric.buildActivity(SosActivity::class.java).setup().get().also { settle(1000) }
        assertTrue(hint(sos, R.string.sos_tutorial_countdown_target_hint))
        tap(sos, R.id.sos_tutorial_previous)
        assertFalse(prefs.readBoolean(app.getString(R.string.preference_key_tutorial_mode_sos), true))

        prefs.setFirstRun(R.string.preference_key_sos_contacts_first_time)
        prefs.setContactsConfigTutorial(true)
        val form = Robolectric.buildActivity(SosContactsActivity::class.java).setup().get().also { settle(1000) }
        assertTrue(hint(form, R.string.sos_contact_configuration_tutorial_name_target_hint))
        assertTrue(app.getString(R.string.sos_contact_configuration_tutorial_name_example) in texts(form))
        // Three advances reach the SMS checkbox step, whose anchor must be visible and laid out
        // with a width for the highlight to sit on it.
        repeat(3) { tap(form, R.id.sos_tutorial_skip) }
        assertTrue(hint(form, R.string.sos_contact_configuration_tutorial_for_sms_check_target_hint))
        val smsSwitch = (form.supportFragmentManager.fragments.last() as SosContactConfigurationFragment).binding.smsSwitch
        assertTrue(smsSwitch.isShown && smsSwitch.width > 0)
        tap(form, R.id.sos_tutorial_previous)
        assertFalse(prefs.isContactsConfigTutorialEnabled())
        // Ending the form tutorial also removes the example name it filled in.
        assertFalse(app.getString(R.string.sos_contact_configuration_tutorial_name_example) in texts(form))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun eachStepCentresItsHighlightOnItsAnchor() {
        val activity = Robolectric.buildActivity(SosContactsActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val anchor = View(activity)
        // A 100 by 40 px anchor placed at margins 60 and 200 inside a full-window frame; its
        // window position is read after layout.
        root.addView(anchor, FrameLayout.LayoutParams(100, 40).apply { leftMargin = 60; topMargin = 200 })
        (activity.window.decorView as ViewGroup).addView(root, ViewGroup.LayoutParams(-1, -1))
        settle()
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }

        val circle = TutorialStep(activity, activity.layoutInflater, anchor, "", HintLocation.HintTop, FocusShape.CircleFocus)
        // The circle's radius is 0.55 of the anchor's width, 55 here, and its centre is the
        // anchor's window position plus half its size, (x + 50, y + 20).
        assertEquals(100 * .55f, (circle.showcase.shape as Circle).radius, 0.001f)
        assertEquals(location[0] + 50f, circle.showcase.anchor.x, 0.001f)
        assertEquals(location[1] + 20f, circle.showcase.anchor.y, 0.001f)

        val rect = TutorialStep(activity, activity.layoutInflater, anchor, "", HintLocation.HintBottom, FocusShape.RectFocus, hidePrevious = true, lastStep = true)
        // For the same anchor at xhdpi, the rectangle is 105 by 42 with a corner radius of 30.
        // hidePrevious hides the back button, lastStep puts the finish text on the next button,
        // and with HintBottom the middle card is visible.
        val shape = rect.showcase.shape as RoundedRectangle
        assertEquals(42f, shape.height, 0.001f)
        assertEquals(105f, shape.width, 0.001f)
        assertEquals(30f, shape.radius, 0.001f)
        assertEquals(View.INVISIBLE, rect.layout.backButton.visibility)
        assertEquals(app.getString(R.string.sos_tutorial_finish_uppercase), rect.layout.nextButton.text)
        assertEquals(View.VISIBLE, rect.layout.cardMiddle.visibility)
    }
}
