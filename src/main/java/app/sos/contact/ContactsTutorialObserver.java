/*
 * When the tutorial flag turns true and the fragment has a context, fills the contact form with
 * sample text and runs a five-step guided tour over the name field, the number field, the call
 * switch, the SMS switch and the save button. Each TutorialStep is built from a target view, a
 * hint string, a hint placement, a focus shape and a tag string. The steps go into a
 * TutorialController in list order, which is stored on the fragment and then started. A false flag
 * does nothing, so this observer never stops a running tour.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ContactsTutorialObserver implements Observer<Boolean> {
    public final SosContactConfigurationFragment fragment;

    public ContactsTutorialObserver(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean isTutorial) {
        // Unboxing means a null emission throws NullPointerException rather than counting as
        // false.
        if (isTutorial) {
            final Context context = fragment.getContext();
            // A fragment without a context skips the whole setup, the sample text included.
            if (context != null) {
                // fill the form with example values while the tutorial runs
                fragment.binding.contactAutoComplete.setText(fragment.getString(R.string.sos_contact_configuration_tutorial_name_example));
                // Click handling on both inputs is switched off here, and nothing in this observer
                // switches it back on.
                fragment.binding.contactAutoComplete.setClickable(false);
                fragment.binding.numberInput.setText(fragment.getString(R.string.sos_contact_configuration_tutorial_number_example));
                fragment.binding.numberInput.setClickable(false);
                TextInputLayout nameLayout = fragment.binding.nameLayout;
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                String nameHint = fragment.getString(R.string.sos_contact_configuration_tutorial_name_target_hint);
                HintLocation.HintBottom hintBottom = HintLocation.HintBottom.INSTANCE;
                FocusShape.RectFocus rectFocus = FocusShape.RectFocus.INSTANCE;
                String nameTag = context.getString(R.string.tutorial_contact_name);
                // The first boolean is true only on this step and the second only on the save
                // step. The other steps pass false for both.
                TutorialStep nameStep = new TutorialStep(context, layoutInflater, nameLayout, nameHint, hintBottom, rectFocus, nameTag, true, false, null, null);
                LayoutInflater layoutInflater2 = fragment.getLayoutInflater();
                TextInputLayout numberLayout = fragment.binding.numberLayout;
                String numberHint = fragment.getString(R.string.sos_contact_configuration_tutorial_number_target_hint);
                // The number hint goes to the side. The two switches share one top placement, and
                // the name and save steps share the bottom one.
                HintLocation.HintSide hintSide = HintLocation.HintSide.INSTANCE;
                String numberTag = context.getString(R.string.tutorial_contact_number);
                TutorialStep numberStep = new TutorialStep(context, layoutInflater2, numberLayout, numberHint, hintSide, rectFocus, numberTag, false, false, null, null);
                LayoutInflater layoutInflater3 = fragment.getLayoutInflater();
                SwitchMaterial callSwitch = fragment.binding.callSwitch;
                String callHint = fragment.getString(R.string.sos_contact_configuration_tutorial_for_call_check_target_hint);
                HintLocation.HintTop hintTop = HintLocation.HintTop.INSTANCE;
                String callTag = context.getString(R.string.tutorial_contact_for_call_check);
                TutorialStep callStep = new TutorialStep(context, layoutInflater3, callSwitch, callHint, hintTop, rectFocus, callTag, false, false, null, null);
                LayoutInflater layoutInflater4 = fragment.getLayoutInflater();
                SwitchMaterial smsSwitch = fragment.binding.smsSwitch;
                String smsHint = fragment.getString(R.string.sos_contact_configuration_tutorial_for_sms_check_target_hint);
                String smsTag = context.getString(R.string.tutorial_contact_for_sms_check);
                TutorialStep smsStep = new TutorialStep(context, layoutInflater4, smsSwitch, smsHint, hintTop, rectFocus, smsTag, false, false, null, null);
                LayoutInflater layoutInflater5 = fragment.getLayoutInflater();
                MaterialButton saveButton = fragment.binding.saveButton;
                String saveHint = fragment.getString(R.string.sos_contact_configuration_tutorial_save_target_hint);
                FocusShape.CircleFocus circleFocus = FocusShape.CircleFocus.INSTANCE;
                String saveTag = context.getString(R.string.tutorial_contact_save);
                // Only the save button gets a circular focus. The other four steps share one
                // rectangular focus instance.
                TutorialStep saveStep = new TutorialStep(context, layoutInflater5, saveButton, saveHint, hintBottom, circleFocus, saveTag, false, true, null, null);
                final FragmentActivity activity = fragment.requireActivity();
                // The controller walks the steps in this list order: name, number, call, SMS,
                // save.
                ArrayList steps = CollectionsKt.arrayListOf(nameStep, numberStep, callStep, smsStep, saveStep);
                // RefreshAndCheckPermissions, bound to this fragment, is passed as the
                // controller's last argument.
                RefreshAndCheckPermissions tutorialListener = new RefreshAndCheckPermissions(fragment);
                TutorialController tutorialController = new TutorialController(activity, steps, null, tutorialListener);
                // The controller is stored before start runs, so anything start triggers
                // synchronously already finds it on the fragment.
                fragment.setTutorial(tutorialController);
                tutorialController.start();
            }
        }
    }
}
