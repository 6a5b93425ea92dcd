package app.sos.contact;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.sos.contact.binding.AbstractSosContactConfigurationBinding;
import app.tutorial.ui.FocusShape;
import app.tutorial.ui.HintLocation;
import app.tutorial.ui.TutorialController;
import app.tutorial.ui.TutorialStep;

import br.com.cybenia.obasos.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Starts the contact form tutorial when the observed flag is true. A false value does nothing, and
 * a null value throws when it is unboxed.
 */
public final class ContactsTutorialObserver implements Observer {
    public final SosContactConfigurationFragment fragment;

    public ContactsTutorialObserver(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosContactConfigurationFragment fragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            final Context context = fragment.getContext();
            // Without a context, the step strings cannot be loaded, so this update starts nothing.
            if (context != null) {
                // fill the form with example values while the tutorial runs
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding = fragment.binding;
                abstractSosContactConfigurationBinding.contactAutoComplete.setText(fragment.getString(R.string.sos_contact_configuration_tutorial_name_example));
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding2 = fragment.binding;
                // Clicks are turned off on both fields so the sample name and number stay in place
                // while the steps point at them.
                abstractSosContactConfigurationBinding2.contactAutoComplete.setClickable(false);
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding3 = fragment.binding;
                abstractSosContactConfigurationBinding3.numberInput.setText(fragment.getString(R.string.sos_contact_configuration_tutorial_number_example));
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding4 = fragment.binding;
                abstractSosContactConfigurationBinding4.numberInput.setClickable(false);
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding5 = fragment.binding;
                TextInputLayout textInputLayout = abstractSosContactConfigurationBinding5.nameLayout;
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                String string = fragment.getString(R.string.sos_contact_configuration_tutorial_name_target_hint);
                HintLocation.HintBottom hintBottom = HintLocation.HintBottom.INSTANCE;
                FocusShape.RectFocus rectFocus = FocusShape.RectFocus.INSTANCE;
                String string2 = context.getString(R.string.tutorial_contact_name);
                // Only the first step passes true in the eighth argument, and only the last step
                // passes true in the ninth. Keep that pattern when adding or reordering steps.
                TutorialStep tutorialStep = new TutorialStep(context, layoutInflater, textInputLayout, string, hintBottom, rectFocus, string2, true, false, null, null);
                LayoutInflater layoutInflater2 = fragment.getLayoutInflater();
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding6 = fragment.binding;
                TextInputLayout textInputLayout2 = abstractSosContactConfigurationBinding6.numberLayout;
                String string3 = fragment.getString(R.string.sos_contact_configuration_tutorial_number_target_hint);
                HintLocation.HintSide hintSide = HintLocation.HintSide.INSTANCE;
                String string4 = context.getString(R.string.tutorial_contact_number);
                // The number field is the only step here whose hint is placed to the side.
                TutorialStep tutorialStep2 = new TutorialStep(context, layoutInflater2, textInputLayout2, string3, hintSide, rectFocus, string4, false, false, null, null);
                LayoutInflater layoutInflater3 = fragment.getLayoutInflater();
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding7 = fragment.binding;
                SwitchMaterial switchMaterial = abstractSosContactConfigurationBinding7.callSwitch;
                String string5 = fragment.getString(R.string.sos_contact_configuration_tutorial_for_call_check_target_hint);
                HintLocation.HintTop hintTop = HintLocation.HintTop.INSTANCE;
                String string6 = context.getString(R.string.tutorial_contact_for_call_check);
                TutorialStep tutorialStep3 = new TutorialStep(context, layoutInflater3, switchMaterial, string5, hintTop, rectFocus, string6, false, false, null, null);
                LayoutInflater layoutInflater4 = fragment.getLayoutInflater();
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding8 = fragment.binding;
                SwitchMaterial switchMaterial2 = abstractSosContactConfigurationBinding8.smsSwitch;
                String string7 = fragment.getString(R.string.sos_contact_configuration_tutorial_for_sms_check_target_hint);
                String string8 = context.getString(R.string.tutorial_contact_for_sms_check);
                TutorialStep tutorialStep4 = new TutorialStep(context, layoutInflater4, switchMaterial2, string7, hintTop, rectFocus, string8, false, false, null, null);
                LayoutInflater layoutInflater5 = fragment.getLayoutInflater();
                AbstractSosContactConfigurationBinding abstractSosContactConfigurationBinding9 = fragment.binding;
                MaterialButton materialButton = abstractSosContactConfigurationBinding9.saveButton;
                String string9 = fragment.getString(R.string.sos_contact_configuration_tutorial_save_target_hint);
                FocusShape.CircleFocus circleFocus = FocusShape.CircleFocus.INSTANCE;
                String string10 = context.getString(R.string.tutorial_contact_save);
                // The save button is the last step and the only one here with a circular focus.
                TutorialStep tutorialStep5 = new TutorialStep(context, layoutInflater5, materialButton, string9, hintBottom, circleFocus, string10, false, true, null, null);
                final FragmentActivity requireActivity = fragment.requireActivity();
                // List order is the order the steps are shown: name, number, call switch, SMS
                // switch, then save.
                ArrayList arrayList = CollectionsKt.arrayListOf(tutorialStep, tutorialStep2, tutorialStep3, tutorialStep4, tutorialStep5);
                RefreshAndCheckPermissions tutorialListener = new RefreshAndCheckPermissions(fragment);
                TutorialController tutorialController = new TutorialController(requireActivity, arrayList, null, tutorialListener);
                // The controller is stored on the fragment before it starts, so the fragment
                // already holds it while the first step is shown.
                fragment.setTutorial(tutorialController);
                tutorialController.start();
            }
        }
    }
}
