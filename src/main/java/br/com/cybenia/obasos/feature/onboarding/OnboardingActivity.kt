/*
 * Chooses at launch between a paged onboarding flow and the SOS screen, based on a boolean
 * preference stored under a key from string resources. When the flag is still true, or was never
 * written, it shows a ViewPager2 filled with the four page values and sends the view model's
 * page-step events to OnboardingNavigationClick. Otherwise it opens SosActivity and closes itself.
 * finishOnboarding writes the flag as false, stores the tutorial choice, and moves on to
 * SosActivity, so later launches skip onboarding. sharedPreferenceUtil must be assigned before
 * either path runs.
 */
package br.com.cybenia.obasos.feature.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.onboarding.OnboardingActivityBase
import app.onboarding.OnboardingNavigationClick
import app.onboarding.OnboardingPagerAdapter
import app.tutorial.ui.EventObserver
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosActivity

class OnboardingActivity : OnboardingActivityBase() {

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var viewPager: ViewPager2

    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    /**
     * The list given to the pager adapter in onCreate.
     */
    val pages = listOf(1, 2, 3, 4)

    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PreferenceManager.getDefaultSharedPreferences(this)

        // sharedPreferenceUtil must be assigned before onCreate;
        // otherwise this line throws.
        val sosOnboardingFirstTimeKey = sharedPreferenceUtil.context.resources.getString(R.string.preference_key_sos_onboarding_first_time)
        // The default of true makes a missing key count as a first run.
        val isSosOnboardingFirstTime = sharedPreferenceUtil.readBoolean(
            sosOnboardingFirstTimeKey,
            true
        )

        // The onboarding is shown only until it has been finished once
        if (isSosOnboardingFirstTime) {
            setContentView(R.layout.onboarding_activity)

            // The adapter gets the same view model whose pageStepEvent is observed below.
            val pagerAdapter = OnboardingPagerAdapter(this.viewModel)
            viewPager = findViewById(R.id.onboarding_view_pager)
            viewPager.adapter = pagerAdapter
            pagerAdapter.submitList(pages)
            // Observed with this activity as lifecycle owner, so delivery stops once the activity
            // is destroyed.
            viewModel.pageStepEvent.observe(this, EventObserver(OnboardingNavigationClick(this)))
        } else {
            startActivity(Intent(this, SosActivity::class.java))
            // Finishing here removes this activity from the back stack behind SosActivity.
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun finishOnboarding(activity: OnboardingActivity, showSosTutorial: Boolean) {
            val sosOnboardingFirstTimeKey = activity.sharedPreferenceUtil.context.resources.getString(R.string.preference_key_sos_onboarding_first_time)
            activity.sharedPreferenceUtil.writeBoolean(sosOnboardingFirstTimeKey, false)
            activity.sharedPreferenceUtil.setSosTutorial(showSosTutorial)
            activity.startActivity(Intent(activity, SosActivity::class.java))
            activity.finish()
        }
    }
}
