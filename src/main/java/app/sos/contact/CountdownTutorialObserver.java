/*
 * When tutorial mode turns true and the main fragment has a context, builds and starts a four-step
 * guided tour over the countdown card, the launch-now button, the cancel button and the settings
 * button. The steps go to a TutorialController in list order. The controller's last argument is
 * TutorialDismissLambda, bound to the same fragment.
 */
package app.sos.contact;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.tutorial.ui.FocusShape;
import app.tutorial.ui.HintLocation;
import app.tutorial.ui.TutorialController;
import app.tutorial.ui.TutorialStep;

import br.com.cybenia.obasos.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CountdownTutorialObserver implements Observer<Boolean> {
    public final SosMainFragment owner;

    public CountdownTutorialObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Boolean tutorialMode) {
        // A null emission throws NullPointerException on unboxing. A false value leaves any
        // existing controller untouched.
        if (tutorialMode) {
            Context context = owner.getContext();
            // Without a context, nothing is built or started.
            if (context != null) {
                MaterialCardView countdownCardView = owner.binding.countdownCardView;
                LayoutInflater layoutInflater = owner.getLayoutInflater();
                // All hint and tag strings here are read through the context's resources, unlike
                // the contact form tour, which reads its hints through the fragment.
                String countdownHint = context.getString(R.string.sos_tutorial_countdown_target_hint);
                HintLocation.HintBottom hintBottom = HintLocation.HintBottom.INSTANCE;
                FocusShape.CircleFocus circleFocus = FocusShape.CircleFocus.INSTANCE;
                String countdownTag = context.getString(R.string.tutorial_countdown);
                // The countdown card is the one target with a circular focus, and the only step
                // whose first boolean is true.
                TutorialStep countdownStep = new TutorialStep(context, layoutInflater, countdownCardView, countdownHint, hintBottom, circleFocus, countdownTag, true, false, null, null);
                LayoutInflater layoutInflater2 = owner.getLayoutInflater();
                MaterialButton launchNowButton = owner.binding.launchNowButton;
                String launchNowHint = context.getString(R.string.sos_tutorial_launch_now_target_hint);
                HintLocation.HintTop hintTop = HintLocation.HintTop.INSTANCE;
                FocusShape.RectFocus rectFocus = FocusShape.RectFocus.INSTANCE;
                String launchNowTag = context.getString(R.string.tutorial_launch_now);
                // Launch-now and cancel share the top hint placement and one rectangular focus
                // instance.
                TutorialStep launchNowStep = new TutorialStep(context, layoutInflater2, launchNowButton, launchNowHint, hintTop, rectFocus, launchNowTag, false, false, null, null);
                LayoutInflater layoutInflater3 = owner.getLayoutInflater();
                MaterialButton cancelButton = owner.binding.cancelButton;
                String cancelHint = context.getString(R.string.sos_tutorial_cancel_target_hint);
                String cancelTag = context.getString(R.string.tutorial_cancel);
                TutorialStep cancelStep = new TutorialStep(context, layoutInflater3, cancelButton, cancelHint, hintTop, rectFocus, cancelTag, false, false, null, null);
                LayoutInflater layoutInflater4 = owner.getLayoutInflater();
                MaterialButton settingsButton = owner.binding.settingsButton;
                String settingsHint = context.getString(R.string.sos_tutorial_settings_target_hint);
                String settingsTag = context.getString(R.string.tutorial_settings);
                // Settings goes back to the bottom placement and is the only step whose second
                // boolean is true.
                TutorialStep settingsStep = new TutorialStep(context, layoutInflater4, settingsButton, settingsHint, hintBottom, rectFocus, settingsTag, false, true, null, null);
                // requireActivity throws if the fragment has lost its activity since the context
                // check.
                final FragmentActivity activity = owner.requireActivity();
                // The steps run in this list order: countdown, launch now, cancel, settings.
                ArrayList steps = CollectionsKt.arrayListOf(countdownStep, launchNowStep, cancelStep, settingsStep);
                // TutorialDismissLambda is bound to the fragment and passed as the controller's
                // last argument.
                TutorialDismissLambda onDismiss = new TutorialDismissLambda(owner);
                TutorialController tutorialController = new TutorialController(activity, steps, null, onDismiss);
                tutorialController.start();
                // tutorialController is set only after start returns. Anything start triggers
                // synchronously still sees the previous value.
                owner.tutorialController = tutorialController;
            }
        }
    }
}
