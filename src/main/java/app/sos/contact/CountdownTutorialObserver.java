package app.sos.contact;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.sos.contact.binding.SosBinding;
import app.tutorial.ui.FocusShape;
import app.tutorial.ui.HintLocation;
import app.tutorial.ui.TutorialController;
import app.tutorial.ui.TutorialStep;

import br.com.cybenia.obasos.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Starts the countdown screen tutorial when the observed flag is true. A null value throws when it
 * is unboxed.
 */
public final class CountdownTutorialObserver implements Observer {
    public final SosMainFragment owner;

    public CountdownTutorialObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosMainFragment sosMainFragment = this.owner;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            Context context = sosMainFragment.getContext();
            // Without a context, the step strings cannot be loaded, so this update starts nothing.
            if (context != null) {
                SosBinding sosBinding = sosMainFragment.binding;
                MaterialCardView materialCardView = sosBinding.countdownCardView;
                LayoutInflater layoutInflater = sosMainFragment.getLayoutInflater();
                String string = context.getString(R.string.sos_tutorial_countdown_target_hint);
                HintLocation.HintBottom hintBottom = HintLocation.HintBottom.INSTANCE;
                FocusShape.CircleFocus circleFocus = FocusShape.CircleFocus.INSTANCE;
                String string2 = context.getString(R.string.tutorial_countdown);
                // Only the first step passes true in the eighth argument, and only the last step
                // passes true in the ninth. Keep that pattern when adding or reordering steps.
                TutorialStep tutorialStep = new TutorialStep(context, layoutInflater, materialCardView, string, hintBottom, circleFocus, string2, true, false, null, null);
                LayoutInflater layoutInflater2 = sosMainFragment.getLayoutInflater();
                SosBinding sosBinding2 = sosMainFragment.binding;
                MaterialButton materialButton = sosBinding2.launchNowButton;
                String string3 = context.getString(R.string.sos_tutorial_launch_now_target_hint);
                HintLocation.HintTop hintTop = HintLocation.HintTop.INSTANCE;
                FocusShape.RectFocus rectFocus = FocusShape.RectFocus.INSTANCE;
                String string4 = context.getString(R.string.tutorial_launch_now);
                TutorialStep tutorialStep2 = new TutorialStep(context, layoutInflater2, materialButton, string3, hintTop, rectFocus, string4, false, false, null, null);
                LayoutInflater layoutInflater3 = sosMainFragment.getLayoutInflater();
                SosBinding sosBinding3 = sosMainFragment.binding;
                MaterialButton materialButton2 = sosBinding3.cancelButton;
                String string5 = context.getString(R.string.sos_tutorial_cancel_target_hint);
                String string6 = context.getString(R.string.tutorial_cancel);
                TutorialStep tutorialStep3 = new TutorialStep(context, layoutInflater3, materialButton2, string5, hintTop, rectFocus, string6, false, false, null, null);
                LayoutInflater layoutInflater4 = sosMainFragment.getLayoutInflater();
                SosBinding sosBinding4 = sosMainFragment.binding;
                MaterialButton materialButton3 = sosBinding4.settingsButton;
                String string7 = context.getString(R.string.sos_tutorial_settings_target_hint);
                String string8 = context.getString(R.string.tutorial_settings);
                // The settings button is the last step, with its hint below the button.
                TutorialStep tutorialStep4 = new TutorialStep(context, layoutInflater4, materialButton3, string7, hintBottom, rectFocus, string8, false, true, null, null);
                final FragmentActivity requireActivity = sosMainFragment.requireActivity();
                // Steps are shown in list order: countdown card, launch now, cancel, then
                // settings.
                ArrayList arrayList = CollectionsKt.arrayListOf(tutorialStep, tutorialStep2, tutorialStep3, tutorialStep4);
                TutorialDismissLambda tutorialListener = new TutorialDismissLambda(sosMainFragment);
                TutorialController tutorialController = new TutorialController(requireActivity, arrayList, null, tutorialListener);
                tutorialController.start();
                // tutorialController is set only after start returns. Anything start triggers
                // synchronously still sees the previous value.
                sosMainFragment.tutorialController = tutorialController;
            }
        }
    }
}
