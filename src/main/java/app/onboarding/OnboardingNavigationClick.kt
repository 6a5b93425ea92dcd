package app.onboarding

import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity

class OnboardingNavigationClick(
    private val activity: OnboardingActivity
) : Function1<Int, Unit> {

    /**
     * A value of -1 means Skip. Any other value is an offset added to the current pager item.
     */
    override fun invoke(step: Int) {
        when {
            // When the 'Skip' button is clicked and we're in the first page, finish the Onboarding.
            step == -1 && activity.viewPager.currentItem == 0 -> {

                val itemName = activity.getString(R.string.skip_first)

                activity.analyticsTracker.
                logSelectContent(itemName, "SOS_ONBOARDING")

                OnboardingActivity.finishOnboarding(activity, false)
            }
            // When the 'Skip' button is clicked and we're in the last page, finish the Onboarding.
            step == -1 && activity.viewPager.currentItem == activity.pages.size - 1 -> {

                val itemName = activity.getString(R.string.skip_last)

                activity.analyticsTracker.
                logSelectContent(itemName, "SOS_ONBOARDING")

                OnboardingActivity.finishOnboarding(activity, false)
            }

            // When the 'Done' button is clicked and we're in the last page, finish the Onboarding.
            step != -1 && activity.viewPager.currentItem == activity.pages.size - 1 -> {

                val itemName = activity.getString(R.string.press_tutorial)
                activity.analyticsTracker.
                logSelectContent(itemName, "SOS_ONBOARDING")

                OnboardingActivity.finishOnboarding(activity, true)
            }
            // Otherwise, move the pager by the given offset.
            else -> activity.viewPager.setCurrentItem(activity.viewPager.currentItem + step)
        }
    }
}
