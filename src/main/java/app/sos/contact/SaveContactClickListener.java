/*
 * Validates the contact form when save is clicked and either reports a problem or starts saving.
 * It reads the name, number, permission and checkbox values from the view model, writes nameState
 * and numberState as it goes, and stops at the first failing check. A channel problem clears
 * smsChecked and posts a OneShotEvent to saveResultEvent; a fully valid form launches
 * saveContactCoroutine in the view model's scope.
 */
package app.sos.contact;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.data.model.ContactNameState;
import app.data.model.ContactNumberState;
import app.sos.model.SosPermissionState;
import app.tutorial.ui.OneShotEvent;
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;

public final class SaveContactClickListener implements View.OnClickListener {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onClick(View view) {
        SosContactConfigurationViewModel viewModel = fragment.getViewModel();
        ContactAnalyticsLambda callback = new ContactAnalyticsLambda(fragment);
        String name = viewModel.contactNameState.getValue();
        String number = viewModel.contactPhoneState.getValue();
        Boolean callPermitted = viewModel.callPermissionStateLive.getValue();
        Boolean callValue;
        // A channel counts as enabled only when both its permission value and its checkbox value
        // are TRUE, and null in either counts as false. For example, permission TRUE with
        // callChecked null gives callEnabled false.
        if (Intrinsics.areEqual(callPermitted, Boolean.TRUE)) {
            callValue = viewModel.callChecked.getValue();
            if (callValue == null) {
                callValue = Boolean.FALSE;
            }
        } else {
            callValue = Boolean.FALSE;
        }
        boolean callEnabled = callValue;
        Boolean smsValue;
        if (Intrinsics.areEqual(viewModel.smsPermissionState.getValue(), Boolean.TRUE)) {
            smsValue = viewModel.smsChecked.getValue();
            if (smsValue == null) {
                smsValue = Boolean.FALSE;
            }
        } else {
            smsValue = Boolean.FALSE;
        }
        boolean smsEnabled = smsValue;
        // A blank or null name sets only nameState to Invalid; numberState is left as it was and
        // nothing is saved.
        if (name == null || StringsKt.isBlank(name)) {
            viewModel.nameState.setValue(ContactNameState.Invalid.INSTANCE);
        } else {
            viewModel.nameState.setValue(ContactNameState.Valid.INSTANCE);
            if (number == null || StringsKt.isBlank(number)) {
                viewModel.numberState.setValue(ContactNumberState.Empty.INSTANCE);
            } else {
                // Accepts 3-digit numbers or numbers of 8 to 14 characters.
                boolean validLength = false;
                if (!StringsKt.isBlank(number)) {
                    // Length counts every character, including any spaces or symbols: "190" (3
                    // characters) passes, while "1234567" (7) and any 15-character string fail.
                    if (number.length() != 3) {
                        int length = number.length();
                        if (8 <= length && length <= 14) {
                            validLength = true;
                        }
                    } else {
                        validLength = true;
                    }
                }
                if (!validLength) {
                    viewModel.numberState.setValue(ContactNumberState.Invalid.INSTANCE);
                } else {
                    viewModel.numberState.setValue(ContactNumberState.Valid.INSTANCE);
                    SosPermissionState result;
                    // The checks run in this order. With no channel enabled the result is
                    // InvalidContact. Otherwise, SMS with a number of 8 characters or fewer gives
                    // InvalidSmsNumber, so "190" passes for call only but not with SMS, while a
                    // 9-character number passes either way.
                    if (!callEnabled && !smsEnabled) {
                        result = SosPermissionState.InvalidContact.INSTANCE;
                    } else if (number.length() <= 8 && smsEnabled) {
                        result = SosPermissionState.InvalidSmsNumber.INSTANCE;
                    } else {
                        result = SosPermissionState.Valid.INSTANCE;
                    }
                    if (!Intrinsics.areEqual(result, SosPermissionState.Valid.INSTANCE)) {
                        // InvalidContact also clears smsChecked, even though SMS was not counted
                        // as enabled in that case.
                        viewModel.smsChecked.setValue(Boolean.FALSE);
                        viewModel.saveResultEvent.setValue(new OneShotEvent<>(result));
                    } else {
                        // saveContactCoroutine runs only on a fully valid form. It gets the unmodified
                        // name and number, both flags, and a callback holding the fragment, on the
                        // view model's dispatcher.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SaveContactCoroutineKt.saveContactCoroutine(viewModel, name, number, smsEnabled, callEnabled, callback, continuation));
                    }
                }
            }
        }
    }

    public SaveContactClickListener(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }
}
