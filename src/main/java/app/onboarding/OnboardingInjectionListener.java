/*
 * Injects the onboarding activity once, when its context first becomes available.
 */
package app.onboarding;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import br.com.cybenia.obasos.feature.onboarding.OnboardingActivity;

public class OnboardingInjectionListener implements OnContextAvailableListener {
    public final OnboardingActivityBase activity;

    public OnboardingInjectionListener(OnboardingActivityBase activity) {
        this.activity = activity;
    }

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so later callbacks skip. The
        // activity must be an OnboardingActivity or the cast fails.
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardingActivityComponent) activity.generatedComponent()).inject((OnboardingActivity) activity);
        }
    }
}
