/*
 * Walks the four-page onboarding by tapping the primary or secondary button on whichever page
 * ViewPager2 shows, and checks where each path leads. The page's view holder is found through the
 * pager's internal RecyclerView at the current item's adapter position. Afterwards the tests read
 * two preferences: the onboarding first-time flag, which defaults to true when unset, and the SOS
 * tutorial flag, which defaults to false. The activity that was started is read from Robolectric's
 * record of started intents.
 */
package br.com.cybenia.obasos

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingPagerAdapter
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.TestPhone.texts
import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity
import br.com.cybenia.obasos.feature.sos.SosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun start(): OnboardingActivity =
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { settle() }

    private fun page(activity: OnboardingActivity): OnboardingPagerAdapter.PageViewHolder {
        val list = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager).getChildAt(0) as RecyclerView
        return list.findViewHolderForAdapterPosition(activity.viewPager.currentItem) as OnboardingPagerAdapter.PageViewHolder
    }

    /**
     * Lets a second of fake time pass after each tap, so the page scroll or the started activity
     * has settled before the next read.
     */
    private fun tap(activity: OnboardingActivity, primary: Boolean) {
        val binding = page(activity).binding
        (if (primary) binding.primaryButton else binding.secondaryButton).performClick()
        settle(1000)
    }

    private fun firstTime() = prefs.readBoolean(app.getString(R.string.preference_key_sos_onboarding_first_time), true)
    private fun sosTutorial() = prefs.readBoolean(app.getString(R.string.preference_key_tutorial_mode_sos), false)
    /**
     * Returns null when nothing was started; each call consumes one recorded intent.
     */
    private fun opened(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun theLauncherIsTheOnboardingOnItsFirstPage() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(OnboardingActivity::class.java.name, launch.component!!.className)
        val activity = start()
        assertEquals(0, activity.viewPager.currentItem)
        val shown = texts(activity)
        for (text in listOf(R.string.onboarding_title_page_1, R.string.onboarding_subtitle_page_1,
                R.string.onboarding_button_skip, R.string.onboarding_button_next)) {
            assertTrue(app.getString(text), app.getString(text) in shown)
        }
    }

    @Test
    fun doneOnTheLastPageOpensTheSosScreenWithItsTutorial() {
        val activity = start()
        // Three primary taps move from page 0 to page 3, where the primary button reads done. A
        // fourth tap opens SosActivity, finishes the onboarding, clears the first-time flag and
        // turns the SOS tutorial on.
        repeat(3) { tap(activity, primary = true) }
        assertEquals(3, activity.viewPager.currentItem)
        assertTrue(app.getString(R.string.onboarding_subtitle_page_4) in texts(activity))
        assertEquals(app.getString(R.string.onboarding_button_done), page(activity).binding.primaryButton.text)
        tap(activity, primary = true)
        assertEquals(SosActivity::class.java.name, opened(activity))
        assertTrue(activity.isFinishing)
        assertFalse(firstTime())
        assertTrue(sosTutorial())
    }

    @Test
    fun backAndSkipLeaveWithoutTheTutorial() {
        val activity = start()
        // On page 1 the secondary button goes back to page 0. On page 0 it skips: SosActivity
        // opens, but the tutorial stays off.
        tap(activity, primary = true)
        tap(activity, primary = false)
        assertEquals(0, activity.viewPager.currentItem)
        tap(activity, primary = false)
        assertEquals(SosActivity::class.java.name, opened(activity))
        assertFalse(firstTime())
        assertFalse(sosTutorial())

        // Once the first-time flag is cleared, a new onboarding forwards to SosActivity and
        // finishes right away.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(SosActivity::class.java.name, opened(again))
        assertTrue(again.isFinishing)
    }

    @Test
    fun skipOnTheLastPageLeavesWithoutTheTutorial() {
        // Turning the tutorial on beforehand shows that skipping from the last page switches it
        // off, not just that it stays off.
        prefs.setSosTutorial(true)
        val activity = start()
        repeat(3) { tap(activity, primary = true) }
        tap(activity, primary = false)
        assertEquals(SosActivity::class.java.name, opened(activity))
        assertFalse(firstTime())
        assertFalse(sosTutorial())
    }
}
