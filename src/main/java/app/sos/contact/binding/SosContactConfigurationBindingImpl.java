package app.sos.contact.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;

import app.tutorial.ui.OneShotEvent;
import app.sos.model.SosContactsState;
import app.sos.model.SosSendState;
import app.binding.callback.ClickListener;

import c.o.q;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import java.util.Objects;

/**
 * Binds the SOS contact configuration screen to its view model. Each of the nine observed fields
 * owns one dirty bit, 0x1 through 0x100, in the order of the cases in k(). Bit 0x200 marks a new
 * view model and 0x400 marks the first pass. Every block in d() tests its own bits together with
 * 0x200 and 0x400.
 */
public class SosContactConfigurationBindingImpl extends app.sos.contact.binding.SosContactConfigurationBinding implements app.binding.callback.ClickListener.ClickHandler {

    /**
     * Maps views that have no binding expression to their slot in the bindings array. Slots 8 to
     * 15 come from here, so the array size passed to the constructor must stay above 15.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sos_contact_configuration_app_toolbar, 8);
        sViewsWithIds.put(R.id.sos_contact_configuration_header_back, 9);
        sViewsWithIds.put(R.id.sos_contact_configuration_header_title, 10);
        sViewsWithIds.put(R.id.sos_contact_configuration_header_icon, 11);
        sViewsWithIds.put(R.id.sos_contact_configuration_guideline_start, 12);
        sViewsWithIds.put(R.id.sos_contact_configuration_guideline_end, 13);
        sViewsWithIds.put(R.id.sos_contacts_divider, 14);
        sViewsWithIds.put(R.id.sos_contact_configuration_save_contact, 15);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * The constructor overwrites this with 0x400. Every mask in d() contains that bit, so the
     * first pass runs all blocks.
     */
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers

            public c.k.f_2 enabledSwitchandroidCheckedAttrChanged = new c.k.f_2() {
                // Copies the enabled switch state into tutorialModeState. With no view model, or a
                // null field, the change is dropped and the view model keeps its old value.
                @Override
                public void a() {
                    // Inverse of viewModel.tutorialModeState
                    boolean isTutorialModeActiveGet = enabledSwitch.isChecked();
                    // viewModel != null
                    boolean viewModelIsTutorialModeActiveJavaLangObjectNull = false;
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    viewModelIsTutorialModeActiveJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelIsTutorialModeActiveJavaLangObjectNull) {

                        // viewModel.tutorialModeState
                        q<java.lang.Boolean> viewModelIsTutorialModeActive = viewModel.tutorialModeState;

                        viewModelIsTutorialModeActiveJavaLangObjectNull = (viewModelIsTutorialModeActive) != (null);
                        if (viewModelIsTutorialModeActiveJavaLangObjectNull) {

                            viewModelIsTutorialModeActive.l(((isTutorialModeActiveGet)));
                        }
                    }
                }
            };
            public c.k.f_2 notifySwitchandroidCheckedAttrChanged = new c.k.f_2() {
                // Follows the same rule for the notify switch, writing into tutorialModeStateInit.
                @Override
                public void a() {
                    // Inverse of viewModel.tutorialModeStateInit
                    boolean isTutorialModeActiveInitGet = notifySwitch.isChecked();
                    // viewModel != null
                    boolean viewModelIsTutorialModeActiveInitJavaLangObjectNull = false;
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    viewModelIsTutorialModeActiveInitJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelIsTutorialModeActiveInitJavaLangObjectNull) {

                        // viewModel.tutorialModeStateInit
                        q<java.lang.Boolean> viewModelIsTutorialModeActiveInit = viewModel.tutorialModeStateInit;

                        viewModelIsTutorialModeActiveInitJavaLangObjectNull = (viewModelIsTutorialModeActiveInit) != (null);
                        if (viewModelIsTutorialModeActiveInitJavaLangObjectNull) {

                            viewModelIsTutorialModeActiveInit.l(((isTutorialModeActiveInitGet)));
                        }
                    }
                }
            };
            public c.k.f_2 sosContactConfigurationContactAutoCompleteandroidTextAttrChanged = new c.k.f_2() {
                // Copies the autocomplete text into contactPhoneState, which d() shows again under
                // bit 0x4.
                @Override
                public void a() {
                    // Inverse of viewModel.contactPhoneState
                    String sosContactNameGet = contactAutoComplete.getText().toString();
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    if ((viewModel) != (null)) {
                        // viewModel.contactPhoneState
                        q<java.lang.String> viewModelContactPhoneState = viewModel.contactPhoneState;
                        // viewModel.contactPhoneState != null
                        boolean viewModelContactPhoneStateJavaLangObjectNull = false;

                        viewModelContactPhoneStateJavaLangObjectNull = (viewModelContactPhoneState) != (null);
                        if (viewModelContactPhoneStateJavaLangObjectNull) {

                            viewModelContactPhoneState.l(sosContactNameGet);
                        }
                    }
                }
            };
            public c.k.f_2 sosContactConfigurationContactInputandroidTextAttrChanged = new c.k.f_2() {
                // Copies the contactInput text into contactNameState, which d() shows again under
                // bit 0x10.
                @Override
                public void a() {
                    // Inverse of viewModel.contactNameState
                    String sosContactNumberTextGet = contactInput.getText().toString();
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    if ((viewModel) != (null)) {
                        // viewModel.contactNameState
                        q<java.lang.String> viewModelContactNameState = viewModel.contactNameState;
                        // viewModel.contactNameState != null
                        boolean viewModelContactNameStateJavaLangObjectNull = false;

                        viewModelContactNameStateJavaLangObjectNull = (viewModelContactNameState) != (null);
                        if (viewModelContactNameStateJavaLangObjectNull) {

                            viewModelContactNameState.l(sosContactNumberTextGet);
                        }
                    }
                }
            };
    // Constructor
    public SosContactConfigurationBindingImpl(c.k.d_2 bindingComponent, View root) {
        // An array length of 16 covers slot indices 0 to 15 used below.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 16, sViewsWithIds));
    }
    private SosContactConfigurationBindingImpl(c.k.d_2 bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed fields and must equal the number of cases handled in k().
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.enabledSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.contactAutoComplete.setTag(null);
        this.contactLayout.setTag(null);
        this.contactInput.setTag(null);
        this.messageLayout.setTag(null);
        this.cancelButton.setTag(null);


        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 reaches onClick. This callback is attached to cancelButton in the first pass
        // only.
        this.mCallback1 = new app.binding.callback.ClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set. Until setViewModel runs, every value read in d()
                // sees null and the views get defaults.
                mDirtyFlags = 0x400L;
        }
        n();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SosContactConfigurationViewModel ViewModel) {
        // Bit 0x200 is in every mask in d(), so a new view model rereads every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        b(2);
        n();
    }

    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactDetailsState((LiveData<SosContactsState>) object, fieldId);
            case 1 :
                return onChangeViewModelTutorialContactsState((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelContactPhoneState((q<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPermissionState((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContactNameState((q<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTutorialModeActiveInit((q<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsTutorialModeActive((q<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelContactSaveEvent((LiveData<SosSendState>) object, fieldId);
            case 8 :
                return onChangeViewModelTutorialPermissionState((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactDetailsState(LiveData<SosContactsState> ViewModelContactDetailsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTutorialContactsState(LiveData<java.lang.Boolean> ViewModelTutorialContactsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactPhoneState(q<java.lang.String> ViewModelContactPhoneState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionState(LiveData<java.lang.Boolean> ViewModelPermissionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactNameState(q<java.lang.String> ViewModelContactNameState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTutorialModeActiveInit(q<java.lang.Boolean> ViewModelIsTutorialModeActiveInit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTutorialModeActive(q<java.lang.Boolean> ViewModelIsTutorialModeActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSaveEvent(LiveData<SosSendState> ViewModelContactSaveEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTutorialPermissionState(LiveData<java.lang.Boolean> ViewModelTutorialPermissionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void d() {
        // Flags are copied and cleared under the same lock as the setters. A change arriving
        // during this pass therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SosContactsState viewModelContactDetailsStateGetValue = null;
        java.lang.Boolean viewModelTutorialContactsStateGetValue = null;
        java.lang.Boolean viewModelIsTutorialModeActiveInitGetValue = null;
        boolean viewModelIsTutorialModeActiveInitChecked = false;
        java.lang.String viewModelContactPhoneStateGetValue = null;
        boolean viewModelPermissionStateGetValueInverted = false;
        java.lang.String sosContactName = null;
        java.lang.Boolean viewModelIsTutorialModeActiveGetValue = null;
        java.lang.Boolean viewModelTutorialPermissionStateGetValue = null;
        boolean viewModelIsTutorialModeActiveChecked = false;
        SosSendState viewModelContactSaveEventGetValue = null;

        SosContactConfigurationViewModel viewModel = mViewModel;

        // All values are read first. Views are written afterwards, in a second set of blocks that
        // share the same masks.
        if ((dirtyFlags & 0x601L) != 0) {

                // read viewModel.contactDetailsStateLive
                LiveData<SosContactsState> viewModelContactDetailsState = (viewModel != null) ? viewModel.contactDetailsStateLive : null;
            // Index 0 here must match case 0 in k(), which sets bit 0x1. The same pairing holds
            // for indices 1 to 8 below.
            q(0, viewModelContactDetailsState);


            if (viewModelContactDetailsState != null) {
                viewModelContactDetailsStateGetValue = viewModelContactDetailsState.d();
            }
        }
        // tutorialContactsState and tutorialModeStateInit are read together because the notify
        // switch update needs both. Bit 0x2 alone therefore also rereads the init value.
        if ((dirtyFlags & 0x622L) != 0) {

                // read viewModel.tutorialContactsState
                LiveData<java.lang.Boolean> viewModelTutorialContactsState = (viewModel != null) ? viewModel.tutorialContactsState : null;
                // read viewModel.tutorialModeStateInit
                q<java.lang.Boolean> viewModelIsTutorialModeActiveInit = (viewModel != null) ? viewModel.tutorialModeStateInit : null;
            q(1, viewModelTutorialContactsState);
            q(5, viewModelIsTutorialModeActiveInit);


            if (viewModelTutorialContactsState != null) {
                viewModelTutorialContactsStateGetValue = viewModelTutorialContactsState.d();
            }
            if (viewModelIsTutorialModeActiveInit != null) {
                viewModelIsTutorialModeActiveInitGetValue = viewModelIsTutorialModeActiveInit.d();
            }
            // The checked value is recomputed only when the init field, the view model or the
            // first pass changed, not when only tutorialContactsState did.
            if ((dirtyFlags & 0x620L) != 0) {
                viewModelIsTutorialModeActiveInitChecked = ViewDataBinding.o(viewModelIsTutorialModeActiveInitGetValue);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // read viewModel.contactPhoneState
                q<java.lang.String> viewModelContactPhoneState = (viewModel != null) ? viewModel.contactPhoneState : null;
            q(2, viewModelContactPhoneState);


            if (viewModelContactPhoneState != null) {
                viewModelContactPhoneStateGetValue = viewModelContactPhoneState.d();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                // read viewModel.permissionStateLive
                LiveData<java.lang.Boolean> viewModelPermissionState = (viewModel != null) ? viewModel.permissionStateLive : null;
            q(3, viewModelPermissionState);


            java.lang.Boolean viewModelPermissionStateGetValue = (viewModelPermissionState != null) ? viewModelPermissionState.d() : null;
                viewModelPermissionStateGetValueInverted = ViewDataBinding.o(!ViewDataBinding.o(viewModelPermissionStateGetValue));
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // read viewModel.contactNameState
                q<java.lang.String> viewModelContactNameState = (viewModel != null) ? viewModel.contactNameState : null;
            q(4, viewModelContactNameState);


            if (viewModelContactNameState != null) {
                sosContactName = viewModelContactNameState.d();
            }
        }
        // Pairs tutorialModeState with tutorialPermissionStateLive for the enabled switch, so
        // either bit, 0x40 or 0x100, rereads both.
        if ((dirtyFlags & 0x740L) != 0) {

                // read viewModel.tutorialModeState
                q<java.lang.Boolean> viewModelIsTutorialModeActive = (viewModel != null) ? viewModel.tutorialModeState : null;
                // read viewModel.tutorialPermissionStateLive
                LiveData<java.lang.Boolean> viewModelTutorialPermissionState = (viewModel != null) ? viewModel.tutorialPermissionStateLive : null;
            q(6, viewModelIsTutorialModeActive);
            q(8, viewModelTutorialPermissionState);


            if (viewModelIsTutorialModeActive != null) {
                viewModelIsTutorialModeActiveGetValue = viewModelIsTutorialModeActive.d();
            }
            if (viewModelTutorialPermissionState != null) {
                viewModelTutorialPermissionStateGetValue = viewModelTutorialPermissionState.d();
            }
            if ((dirtyFlags & 0x640L) != 0) {
                viewModelIsTutorialModeActiveChecked = ViewDataBinding.o(viewModelIsTutorialModeActiveGetValue);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                // read viewModel.contactSaveEventLive
                LiveData<SosSendState> viewModelContactSaveEvent = (viewModel != null) ? viewModel.contactSaveEventLive : null;
            q(7, viewModelContactSaveEvent);


            if (viewModelContactSaveEvent != null) {
                viewModelContactSaveEventGetValue = viewModelContactSaveEvent.d();
            }
        }
        // Only a different value is pushed, so state that came from the switch itself is not set
        // again.
        if ((dirtyFlags & 0x640L) != 0) {
            if (this.enabledSwitch.isChecked() != viewModelIsTutorialModeActiveChecked) {
                this.enabledSwitch.setChecked(viewModelIsTutorialModeActiveChecked);
            }
        }
        if ((dirtyFlags & 0x740L) != 0) {
            c.q.m.k(this.enabledSwitch, viewModelIsTutorialModeActiveGetValue, viewModelTutorialPermissionStateGetValue);
        }
        // Runs only in the first pass, since 0x400 is set nowhere but the constructor. Listeners
        // are attached once per binding.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButton enabledSwitch = this.enabledSwitch;
            if (enabledSwitchandroidCheckedAttrChanged == null) {
                enabledSwitch.setOnCheckedChangeListener(null);
            } else {
                enabledSwitch.setOnCheckedChangeListener(new c.k.i.a(null, enabledSwitchandroidCheckedAttrChanged));
            }
            CompoundButton notifySwitch = this.notifySwitch;
            if (notifySwitchandroidCheckedAttrChanged == null) {
                notifySwitch.setOnCheckedChangeListener(null);
            } else {
                notifySwitch.setOnCheckedChangeListener(new c.k.i.a(null, notifySwitchandroidCheckedAttrChanged));
            }
            c.h.b.e_2.D(this.contactAutoComplete, null, null, null, sosContactConfigurationContactAutoCompleteandroidTextAttrChanged);
            c.h.b.e_2.D(this.contactInput, null, null, null, sosContactConfigurationContactInputandroidTextAttrChanged);
            this.cancelButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            if (this.notifySwitch.isChecked() != viewModelIsTutorialModeActiveInitChecked) {
                this.notifySwitch.setChecked(viewModelIsTutorialModeActiveInitChecked);
            }
        }
        if ((dirtyFlags & 0x622L) != 0) {
            c.q.m.k(this.notifySwitch, viewModelIsTutorialModeActiveInitGetValue, viewModelTutorialContactsStateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            c.h.b.e_2.C(this.contactAutoComplete, viewModelContactPhoneStateGetValue);
        }
        // Any state other than Empty, including null, clears the error with an empty message.
        if ((dirtyFlags & 0x601L) != 0) {
            TextInputLayout contactLayout = this.contactLayout;
            // the layout shows an error only while the name is empty
            if (Objects.equals(viewModelContactDetailsStateGetValue, SosContactsState.Empty.INSTANCE)) {
                contactLayout.setError(contactLayout.getResources().getString(R.string.sos_contact_configuration_empty_name));
                contactLayout.setErrorEnabled(true);
            } else {
                contactLayout.setError("");
                contactLayout.setErrorEnabled(false);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            c.h.b.e_2.C(this.contactInput, sosContactName);
        }
        // Only EmptyNumber, InvalidNumber and AlreadyRegistered show an error, each matched by
        // equality with its shared INSTANCE. Any other state, or null, clears it.
        if ((dirtyFlags & 0x680L) != 0) {
            TextInputLayout messageLayout = this.messageLayout;
            if (Objects.equals(viewModelContactSaveEventGetValue, SosSendState.EmptyNumber.INSTANCE)) {
                messageLayout.setError(messageLayout.getResources().getString(R.string.sos_contact_configuration_empty_number));
                messageLayout.setErrorEnabled(true);
            } else if (Objects.equals(viewModelContactSaveEventGetValue, SosSendState.InvalidNumber.INSTANCE)) {
                messageLayout.setError(messageLayout.getResources().getString(R.string.sos_contact_configuration_invalid_number));
                messageLayout.setErrorEnabled(true);
            } else if (Objects.equals(viewModelContactSaveEventGetValue, SosSendState.AlreadyRegistered.INSTANCE)) {
                messageLayout.setError(messageLayout.getResources().getString(R.string.sos_contact_configuration_already_registered));
                messageLayout.setErrorEnabled(true);
            } else {
                messageLayout.setError("");
                messageLayout.setErrorEnabled(false);
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            c.q.m.I(this.cancelButton, viewModelPermissionStateGetValueInverted);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // viewModel
        SosContactConfigurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because mCallback1 is the only callback, so every call comes
        // from cancelButton. Nothing happens without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.lastSelectedIndex, 0 when unset
            java.lang.Integer viewModelLastSelectedIndex = viewModel.lastSelectedIndex;
            int viewModelLastSelectedIndexValue = (viewModelLastSelectedIndex != null) ? viewModelLastSelectedIndex : 0;
            // viewModel.contactPhoneState value, "" when unset
            java.lang.String viewModelPhoneNumberGetValue1 = viewModel.contactPhoneState.d();
            java.lang.String viewModelPhoneNumberGetValue = (viewModelPhoneNumberGetValue1 != null) ? viewModelPhoneNumberGetValue1 : "";
            q viewModelValidationMessageEvent = viewModel.validationMessageEvent;
            java.lang.Integer viewModelLastSelectedIndexBoxed = viewModelLastSelectedIndexValue;
            // The event is built from the selected index and the phone text. With neither set,
            // these are 0 and "".
            Map map = b.d.a.c.a.e3(new g.h_2<>(viewModelLastSelectedIndexBoxed, viewModelPhoneNumberGetValue));
            viewModelValidationMessageEvent.j(new OneShotEvent<>(map));
        }
    }
}
