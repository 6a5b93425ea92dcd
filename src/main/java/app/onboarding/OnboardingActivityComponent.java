/*
 * Injection entry point that OnboardingInjectionListener casts the activity's component to.
 */
package app.onboarding;

import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity;

public interface OnboardingActivityComponent {
    void inject(OnboardingActivity onboardingActivity);
}
