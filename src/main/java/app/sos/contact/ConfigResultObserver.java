/*
 * Turns a one-shot save result into a warning dialog. When takeContent yields null nothing
 * happens. Otherwise the keyboard is hidden and the state is mapped to a message string. Then, if
 * the fragment has a contextWrapper, DialogHelper shows a dialog with the warning title, that
 * message and an OK button.
 */
package app.sos.contact;

import android.content.ContextWrapper;

import br.com.cybenia.obasos.R;

import app.sos.model.SosPermissionState;
import app.tutorial.ui.DialogHelper;
import app.tutorial.ui.KeyboardHelper;
import app.tutorial.ui.OneShotEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigResultObserver implements androidx.lifecycle.Observer<OneShotEvent<SosPermissionState>> {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onChanged(OneShotEvent<SosPermissionState> event) {
        SosPermissionState result = event.takeContent();
        if (result != null) {
            KeyboardHelper.hideKeyboard(fragment);
            String message;
            // Valid maps to an empty message, and the dialog below still opens with it whenever
            // contextWrapper is set.
            if (Intrinsics.areEqual(result, SosPermissionState.Valid.INSTANCE)) {
                message = "";
            } else if (Intrinsics.areEqual(result, SosPermissionState.InvalidSmsNumber.INSTANCE)) {
                message = fragment.getResources().getString(R.string.sos_contact_configuration_invalid_sms_number);
            } else {
                if (!Intrinsics.areEqual(result, SosPermissionState.InvalidContact.INSTANCE)) {
                    // Any state other than the three listed throws, so a new SosPermissionState
                    // value needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                message = fragment.getResources().getString(R.string.sos_contact_configuration_invalid_contact);
            }
            ContextWrapper contextWrapper = fragment.contextWrapper;
            // The dialog is skipped entirely, with no fallback, while the fragment's
            // contextWrapper is null.
            if (contextWrapper != null) {
                String title = fragment.getResources().getString(R.string.sos_contact_configuration_warning_title);
                String okText = fragment.getResources().getString(R.string.ok_text);
                DialogHelper.INSTANCE.showDialog(contextWrapper, null, true, title, message, okText, null, false, null, null);
            }
        }
    }

    public ConfigResultObserver(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }
}
