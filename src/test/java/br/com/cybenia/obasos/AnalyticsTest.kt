/*
 * Checks which analytics event the onboarding's skip button sends. A Robolectric shadow replaces
 * FirebaseAnalytics.logEvent and appends each call's event name, item name and content type to a
 * shared list. The list lives in a companion object, so it outlives each test; the @Before step
 * empties it first. Each test then skips the onboarding and compares the whole list, so any extra
 * or missing event fails the test. With the test-mode preference on, the content type is expected
 * to carry a suffix.
 */
package br.com.cybenia.obasos

import android.os.Bundle
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingPagerAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records what reaches FirebaseAnalytics, which collects nothing without Google's backend. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += Triple(name, params?.getString(FirebaseAnalytics.Param.ITEM_NAME), params?.getString(FirebaseAnalytics.Param.CONTENT_TYPE))
    }

    companion object {
        val events = mutableListOf<Triple<String, String?, String?>>()
    }
}

/**
 * instrumentedPackages makes Robolectric instrument the Firebase Analytics classes, so the shadow
 * can take the place of their methods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AnalyticsTest {

    @Before
    fun noEventsYet() = ShadowFirebaseAnalytics.events.clear()

    /**
     * Taps the secondary button of the first page. The page is reached through ViewPager2's
     * internal RecyclerView, which is its first child.
     */
    private fun skipOnboarding() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager).getChildAt(0) as RecyclerView
        (list.findViewHolderForAdapterPosition(0) as OnboardingPagerAdapter.PageViewHolder).binding.secondaryButton.performClick()
        settle()
    }

    @Test
    fun anOnboardingEndingIsASelectContentEvent() {
        skipOnboarding()
        assertEquals(listOf(Triple("select_content", app.getString(R.string.skip_first), "SOS_ONBOARDING")), ShadowFirebaseAnalytics.events)
    }

    @Test
    fun inTestModeTheContentTypeEndsInTest() {
        prefs.writeBoolean("setting_info_test_mode", true)
        skipOnboarding()
        assertEquals(listOf(Triple("select_content", app.getString(R.string.skip_first), "SOS_ONBOARDING_TEST")), ShadowFirebaseAnalytics.events)
    }
}
