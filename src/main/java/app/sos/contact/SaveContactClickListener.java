package app.sos.contact;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.data.model.ContactNameState;
import app.data.model.ContactNumberState;
import app.sos.model.SosPermissionState;
import app.tutorial.ui.OneShotEvent;
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;

/**
 * Checks name, then number, then the channel choice. Each failure posts its state and stops before
 * the later checks.
 */
public final class SaveContactClickListener implements View.OnClickListener {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onClick(View view) {
        SosContactConfigurationFragment fragment = this.fragment;
        SosContactConfigurationViewModel model = fragment.getViewModel();
        ContactSaveCallback callback = new ContactSaveCallback(fragment);
        String name = model.contactName.d();
        String number = model.contactNumber.d();
        // A hidden option counts as unchecked even if its checkbox holds true, and a null checkbox
        // value also counts as false.
        Object callVisible = model.callOptionVisible.d();
        Boolean isTrue = Boolean.TRUE;
        Boolean callValue;
        if (Intrinsics.areEqual(callVisible, isTrue)) {
            callValue = model.callChecked.d();
            if (callValue == null) {
                callValue = Boolean.FALSE;
            }
        } else {
            callValue = Boolean.FALSE;
        }
        boolean callEnabled = callValue;
        Boolean smsValue;
        if (Intrinsics.areEqual(model.smsOptionVisible.d(), isTrue)) {
            smsValue = model.smsChecked.d();
            if (smsValue == null) {
                smsValue = Boolean.FALSE;
            }
        } else {
            smsValue = Boolean.FALSE;
        }
        boolean smsEnabled = smsValue;
        // A null or blank name marks only the name as invalid; the number state is left unchanged.
        if (name == null || StringsKt.isBlank(name)) {
            model.nameState.l(ContactNameState.Invalid.INSTANCE);
        } else {
            model.nameState.l(ContactNameState.Valid.INSTANCE);
            if (number == null || StringsKt.isBlank(number)) {
                model.numberState.l(ContactNumberState.Empty.INSTANCE);
            } else {
                // Accepts 3-digit numbers or numbers of 8 to 14 characters.
                boolean validLength = false;
                if (!StringsKt.isBlank(number)) {
                    // Length counts raw characters, so spaces or a leading plus sign count too:
                    // "+1234567890123" is 14 characters and passes.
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
                    model.numberState.l(ContactNumberState.Invalid.INSTANCE);
                } else {
                    model.numberState.l(ContactNumberState.Valid.INSTANCE);
                    SosPermissionState result;
                    // A number of valid length still fails if no channel is enabled. With SMS on,
                    // any length of 8 or less fails, so 3-character and 8-character numbers can
                    // only be saved for calls.
                    if (!callEnabled && !smsEnabled) {
                        result = SosPermissionState.InvalidContact.INSTANCE;
                    } else if (number.length() <= 8 && smsEnabled) {
                        result = SosPermissionState.InvalidSmsNumber.INSTANCE;
                    } else {
                        result = SosPermissionState.Valid.INSTANCE;
                    }
                    // On any failure SMS is unchecked before the event is posted, even when the
                    // failure is only that no channel was chosen.
                    if (!Intrinsics.areEqual(result, SosPermissionState.Valid.INSTANCE)) {
                        model.smsChecked.l(Boolean.FALSE);
                        model.validationResult.l(new OneShotEvent<>(result));
                    } else {
                        // SaveContactJob runs only on a fully valid form. It gets the unmodified
                        // name and number, both flags, and a callback holding the fragment, on the
                        // view model's ioDispatcher.
                        g.x.o.b.a1.m.k1.c_2.K(c.h.b.e_2.q(model), model.ioDispatcher, null,
                                new SaveContactJob(model, name, number, smsEnabled, callEnabled, callback, null), 2, null);
                    }
                }
            }
        }
    }

    public SaveContactClickListener(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }
}
