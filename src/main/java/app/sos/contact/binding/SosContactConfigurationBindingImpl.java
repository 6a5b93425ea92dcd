/*
 * Keeps the SOS contact form and its view model in step in both directions. When an observed
 * LiveData changes, onFieldChange() sets that field's dirty bit and reports a change, which leads
 * to a rebind. executeBindings() then takes and clears the bits under the lock, rereads only the
 * fields whose masks match, re-registers their observers and updates only the matching views. In
 * the other direction, the four inverse listeners copy switch states and text back into the view
 * model's MutableLiveData, which sets the same bits again and closes the loop. A tap on the delete
 * button goes through mCallback1 to onClick(), which posts a delete confirmation event.
 */
package app.sos.contact.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.sos.contact.utils.ExtensionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;

import app.tutorial.ui.OneShotEvent;
import app.sos.model.SosContactsState;
import app.sos.model.SosSendState;
import app.click.ClickListener;


import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import java.util.Objects;

/**
 * Binds the SOS contact configuration screen to its view model. Each of the nine observed fields
 * owns one dirty bit, 0x1 through 0x100, in the order of the cases in onFieldChange(). Bit 0x200 marks a new
 * view model and 0x400 marks the first pass. Every block in executeBindings() tests its own bits together with
 * 0x200 and 0x400.
 */
public class SosContactConfigurationBindingImpl extends AbstractSosContactConfigurationBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views that take no binding expressions to slots 8 to 15 of the array that
     * mapBindings() builds. The private constructor reads those same slots, so an index changed
     * here must also change there.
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
     * The constructor overwrites this with 0x400. Every mask in executeBindings() contains that bit, so the
     * first pass runs all blocks.
     */
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers

            public InverseBindingListener callSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
                // Copies the call switch state into callChecked. With no view model, or a
                // null field, the change is dropped and the view model keeps its old value.
                @Override
                public void onChange() {
                    // Inverse of viewModel.callChecked
                    boolean callCheckedGet = callSwitch.isChecked();
                    // viewModel != null
                    boolean viewModelCallCheckedJavaLangObjectNull = false;
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    viewModelCallCheckedJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelCallCheckedJavaLangObjectNull) {

                        // viewModel.callChecked
                        MutableLiveData<java.lang.Boolean> viewModelCallChecked = viewModel.callChecked;

                        viewModelCallCheckedJavaLangObjectNull = (viewModelCallChecked) != (null);
                        if (viewModelCallCheckedJavaLangObjectNull) {

                            // setValue() notifies the observer registered at index 6, which sets
                            // bit 0x40 and schedules a rebind. Example: the user turns the switch
                            // on, so callChecked becomes true. The rebind compares true with the
                            // switch's true and skips setChecked(), which ends the round trip,
                            // although showOption still runs under mask 0x740.
                            viewModelCallChecked.setValue(((callCheckedGet)));
                        }
                    }
                }
            };
            public InverseBindingListener smsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
                // Follows the same rule for the SMS switch, writing into smsChecked.
                @Override
                public void onChange() {
                    // Inverse of viewModel.smsChecked
                    boolean smsCheckedGet = smsSwitch.isChecked();
                    // viewModel != null
                    boolean viewModelSmsCheckedJavaLangObjectNull = false;
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    viewModelSmsCheckedJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelSmsCheckedJavaLangObjectNull) {

                        // viewModel.smsChecked
                        MutableLiveData<java.lang.Boolean> viewModelSmsChecked = viewModel.smsChecked;

                        viewModelSmsCheckedJavaLangObjectNull = (viewModelSmsChecked) != (null);
                        if (viewModelSmsCheckedJavaLangObjectNull) {

                            // The write sets bit 0x20 through the observer at index 5. That reruns
                            // the SMS checked comparison and showOption for the SMS switch.
                            viewModelSmsChecked.setValue(((smsCheckedGet)));
                        }
                    }
                }
            };
            public InverseBindingListener sosContactConfigurationContactAutoCompleteandroidTextAttrChanged = new InverseBindingListener() {
                // Copies the autocomplete text into contactNameState, which executeBindings() shows again under
                // bit 0x4.
                @Override
                public void onChange() {
                    // Inverse of viewModel.contactNameState
                    String sosContactNameGet = contactAutoComplete.getText().toString();
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    if ((viewModel) != (null)) {
                        // viewModel.contactNameState
                        MutableLiveData<java.lang.String> viewModelContactNameState = viewModel.contactNameState;
                        // viewModel.contactNameState != null
                        boolean viewModelContactNameStateJavaLangObjectNull = false;

                        viewModelContactNameStateJavaLangObjectNull = (viewModelContactNameState) != (null);
                        if (viewModelContactNameStateJavaLangObjectNull) {

                            // setValue() sets bit 0x4 through the observer at index 2. The rebind
                            // then passes the same text to TextViewBindingAdapter.setText(), which
                            // leaves the view alone when the text is equal.
                            viewModelContactNameState.setValue(sosContactNameGet);
                        }
                    }
                }
            };
            public InverseBindingListener sosContactConfigurationNumberInputandroidTextAttrChanged = new InverseBindingListener() {
                // Copies the numberInput text into contactPhoneState, which executeBindings() shows again under
                // bit 0x10.
                @Override
                public void onChange() {
                    // Inverse of viewModel.contactPhoneState
                    String sosContactNumberTextGet = numberInput.getText().toString();
                    // viewModel
                    SosContactConfigurationViewModel viewModel = mViewModel;

                    if ((viewModel) != (null)) {
                        // viewModel.contactPhoneState
                        MutableLiveData<java.lang.String> viewModelContactPhoneState = viewModel.contactPhoneState;
                        // viewModel.contactPhoneState != null
                        boolean viewModelContactPhoneStateJavaLangObjectNull = false;

                        viewModelContactPhoneStateJavaLangObjectNull = (viewModelContactPhoneState) != (null);
                        if (viewModelContactPhoneStateJavaLangObjectNull) {

                            // Takes the same path as the name field, through index 4 and bit 0x10.
                            viewModelContactPhoneState.setValue(sosContactNumberTextGet);
                        }
                    }
                }
            };
    // Constructor
    public SosContactConfigurationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree into 16 slots: 0 to 7 for the views that carry binding
        // tags and 8 to 15 from sViewsWithIds. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SosContactConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed fields and must equal the number of cases handled in onFieldChange().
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
        // Slot 0 is the root CoordinatorLayout. It and the seven views below carry tags only so
        // that mapBindings() can find them, and the tags are cleared once the views are held in
        // fields.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.callSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.contactAutoComplete.setTag(null);
        this.nameLayout.setTag(null);
        this.numberInput.setTag(null);
        this.numberLayout.setTag(null);
        this.deleteButton.setTag(null);


        // Lets DataBindingUtil.getBinding() return this object for the root view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 reaches onClick. This callback is attached to deleteButton in the first pass
        // only.
        this.mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set. Until setViewModel runs, every value read in executeBindings()
                // sees null and the views get defaults.
                mDirtyFlags = 0x400L;
        }
        // requestRebind() schedules executeBindings() instead of running it here, so the first
        // pass happens later on the UI thread.
        requestRebind();
    }


    /**
     * Replaces any pending bits with 0x400 alone. Because 0x400 is in every mask in
     * executeBindings(), every field is reread and the listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the view model can be set only through setViewModel().
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    /**
     * True while any dirty bit is still pending, that is, while executeBindings() has not yet
     * consumed the last change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SosContactConfigurationViewModel ViewModel) {
        // Bit 0x200 is in every mask in executeBindings(), so a new view model rereads every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells callbacks added through addOnPropertyChangedCallback() that property id 2 changed,
        // before the rebind runs.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration() in executeBindings(), 0 to
     * 8, and it picks the bit to set. Returning true reports that the field changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameErrorState((LiveData<SosContactsState>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsPermissionState((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelContactNameState((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewContactState((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContactPhoneState((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSmsChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCallChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNumberErrorState((LiveData<SosSendState>) object, fieldId);
            case 8 :
                return onChangeViewModelCallPermissionState((LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An index outside 0 to 8 sets no bit and reports no change.
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty, and any other id returns false. The eight handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelNameErrorState(LiveData<SosContactsState> ViewModelNameErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsPermissionState(LiveData<java.lang.Boolean> ViewModelSmsPermissionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactNameState(MutableLiveData<java.lang.String> ViewModelContactNameState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewContactState(LiveData<java.lang.Boolean> ViewModelNewContactState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactPhoneState(MutableLiveData<java.lang.String> ViewModelContactPhoneState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsChecked(MutableLiveData<java.lang.Boolean> ViewModelSmsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallChecked(MutableLiveData<java.lang.Boolean> ViewModelCallChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberErrorState(LiveData<SosSendState> ViewModelNumberErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallPermissionState(LiveData<java.lang.Boolean> ViewModelCallPermissionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them in one locked step means that a change arriving during
        // this pass sets fresh bits and is picked up by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for every value read below. A block whose mask does not match
        // leaves its value at null or false, but the view updates that use that value sit under
        // the same mask and are skipped too.
        SosContactsState viewModelNameErrorStateGetValue = null;
        java.lang.Boolean viewModelSmsPermissionStateGetValue = null;
        java.lang.Boolean viewModelSmsCheckedGetValue = null;
        boolean viewModelSmsCheckedValue = false;
        java.lang.String viewModelContactNameStateGetValue = null;
        boolean viewModelNewContactStateGetValueInverted = false;
        java.lang.String sosContactNumber = null;
        java.lang.Boolean viewModelCallCheckedGetValue = null;
        java.lang.Boolean viewModelCallPermissionStateGetValue = null;
        boolean viewModelCallCheckedValue = false;
        SosSendState viewModelNumberErrorStateGetValue = null;

        // Read once so that every block in this pass works from the same view model.
        SosContactConfigurationViewModel viewModel = mViewModel;

        // 0x601 is bit 0x1 for nameErrorStateLive plus the view model and first-pass bits.
        // Example: a change to nameErrorStateLive alone gives flags 0x1, and 0x1 & 0x601 = 0x1, so
        // this block and the name error update run while the other blocks are skipped.
        if ((dirtyFlags & 0x601L) != 0) {

                // read viewModel.nameErrorStateLive
                LiveData<SosContactsState> viewModelNameErrorState = (viewModel != null) ? viewModel.nameErrorStateLive : null;
            // Index 0 here must match case 0 in onFieldChange(), which sets bit 0x1. The same pairing holds
            // for indices 1 to 8 below.
            updateLiveDataRegistration(0, viewModelNameErrorState);


            // A null LiveData, as when no view model is set, leaves the value null, and a null
            // value later clears the name error.
            if (viewModelNameErrorState != null) {
                viewModelNameErrorStateGetValue = viewModelNameErrorState.getValue();
            }
        }
        // smsPermissionState and smsChecked are read together because the notify
        // switch update needs both. Bit 0x2 alone therefore also rereads the SMS value.
        if ((dirtyFlags & 0x622L) != 0) {

                // read viewModel.smsPermissionStateLive
                LiveData<java.lang.Boolean> viewModelSmsPermissionState = (viewModel != null) ? viewModel.getSmsPermissionStateLive() : null;
                // read viewModel.smsChecked
                MutableLiveData<java.lang.Boolean> viewModelSmsChecked = (viewModel != null) ? viewModel.smsChecked : null;
            // Each call points index 1 or 5 at the current view model's LiveData. A null argument
            // removes the observer held at that index, so an old view model's fields stop reaching
            // this binding.
            updateLiveDataRegistration(1, viewModelSmsPermissionState);
            updateLiveDataRegistration(5, viewModelSmsChecked);


            if (viewModelSmsPermissionState != null) {
                viewModelSmsPermissionStateGetValue = viewModelSmsPermissionState.getValue();
            }
            if (viewModelSmsChecked != null) {
                viewModelSmsCheckedGetValue = viewModelSmsChecked.getValue();
            }
            // The checked value is recomputed only when the SMS field, the view model or the
            // first pass changed, not when only smsPermissionState did.
            if ((dirtyFlags & 0x620L) != 0) {
                // safeUnbox() turns a null Boolean into false, so an unset smsChecked shows an
                // unchecked switch.
                viewModelSmsCheckedValue = safeUnbox(viewModelSmsCheckedGetValue);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // read viewModel.contactNameState
                MutableLiveData<java.lang.String> viewModelContactNameState = (viewModel != null) ? viewModel.contactNameState : null;
            updateLiveDataRegistration(2, viewModelContactNameState);


            if (viewModelContactNameState != null) {
                viewModelContactNameStateGetValue = viewModelContactNameState.getValue();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                // read viewModel.newContactStateLive
                LiveData<java.lang.Boolean> viewModelNewContactState = (viewModel != null) ? viewModel.newContactStateLive : null;
            updateLiveDataRegistration(3, viewModelNewContactState);


            java.lang.Boolean viewModelNewContactStateGetValue = (viewModelNewContactState != null) ? viewModelNewContactState.getValue() : null;
                // A null or false newContactStateLive gives true here, and a true value gives
                // false. With no view model the result is also true.
                viewModelNewContactStateGetValueInverted = safeUnbox(!safeUnbox(viewModelNewContactStateGetValue));
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // read viewModel.contactPhoneState
                MutableLiveData<java.lang.String> viewModelContactPhoneState = (viewModel != null) ? viewModel.contactPhoneState : null;
            updateLiveDataRegistration(4, viewModelContactPhoneState);


            if (viewModelContactPhoneState != null) {
                sosContactNumber = viewModelContactPhoneState.getValue();
            }
        }
        // Pairs callChecked with callPermissionStateLive for the call switch, so
        // either bit, 0x40 or 0x100, rereads both.
        if ((dirtyFlags & 0x740L) != 0) {

                // read viewModel.callChecked
                MutableLiveData<java.lang.Boolean> viewModelCallChecked = (viewModel != null) ? viewModel.callChecked : null;
                // read viewModel.callPermissionStateLive
                LiveData<java.lang.Boolean> viewModelCallPermissionState = (viewModel != null) ? viewModel.callPermissionStateLive : null;
            updateLiveDataRegistration(6, viewModelCallChecked);
            updateLiveDataRegistration(8, viewModelCallPermissionState);


            if (viewModelCallChecked != null) {
                viewModelCallCheckedGetValue = viewModelCallChecked.getValue();
            }
            if (viewModelCallPermissionState != null) {
                viewModelCallPermissionStateGetValue = viewModelCallPermissionState.getValue();
            }
            // 0x640 leaves out 0x100. A change in call permission alone therefore rereads both
            // values for showOption but does not touch the switch's checked state.
            if ((dirtyFlags & 0x640L) != 0) {
                viewModelCallCheckedValue = safeUnbox(viewModelCallCheckedGetValue);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                // read viewModel.numberErrorStateLive
                LiveData<SosSendState> viewModelNumberErrorState = (viewModel != null) ? viewModel.numberErrorStateLive : null;
            updateLiveDataRegistration(7, viewModelNumberErrorState);


            if (viewModelNumberErrorState != null) {
                viewModelNumberErrorStateGetValue = viewModelNumberErrorState.getValue();
            }
        }
        // Uses the same 0x640 mask as the computation of viewModelCallCheckedValue, so this block
        // never runs with the unset default.
        if ((dirtyFlags & 0x640L) != 0) {
            // The state is compared first because setChecked() with a new state fires the inverse
            // listener, which writes back into callChecked. Skipping equal states keeps that write
            // from repeating.
            if (this.callSwitch.isChecked() != viewModelCallCheckedValue) {
                this.callSwitch.setChecked(viewModelCallCheckedValue);
            }
        }
        if ((dirtyFlags & 0x740L) != 0) {
            // showOption receives the raw Boolean values, which may be null, unlike setChecked()
            // above, which receives the unboxed flag.
            ExtensionsKt.showOption(this.callSwitch, viewModelCallCheckedGetValue, viewModelCallPermissionStateGetValue);
        }
        // Only bit 0x400 attaches the listeners, so a new view model keeps the existing ones. They
        // read mViewModel at the moment of each change.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.callSwitch, null, callSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.smsSwitch, null, smsSwitchandroidCheckedAttrChanged);
            // The three null arguments leave the before, on and after text callbacks unset, so
            // only the inverse listener receives text changes.
            TextViewBindingAdapter.setTextWatcher(this.contactAutoComplete, null, null, null, sosContactConfigurationContactAutoCompleteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, sosContactConfigurationNumberInputandroidTextAttrChanged);
            this.deleteButton.setOnClickListener(this.mCallback1);
        }
        // Follows the same compare-then-set rule as the call switch, using mask 0x620.
        if ((dirtyFlags & 0x620L) != 0) {
            if (this.smsSwitch.isChecked() != viewModelSmsCheckedValue) {
                this.smsSwitch.setChecked(viewModelSmsCheckedValue);
            }
        }
        if ((dirtyFlags & 0x622L) != 0) {
            ExtensionsKt.showOption(this.smsSwitch, viewModelSmsCheckedGetValue, viewModelSmsPermissionStateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.contactAutoComplete, viewModelContactNameStateGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextInputLayout nameLayout = this.nameLayout;
            // the layout shows an error only while the name is empty
            if (Objects.equals(viewModelNameErrorStateGetValue, SosContactsState.Empty.INSTANCE)) {
                nameLayout.setError(nameLayout.getResources().getString(R.string.sos_contact_configuration_empty_name));
                nameLayout.setErrorEnabled(true);
            } else {
                nameLayout.setError("");
                nameLayout.setErrorEnabled(false);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, sosContactNumber);
        }
        // Each of the three number errors shows its own string and enables the error. Any other
        // value, null included, clears it. Example: InvalidNumber shows the invalid-number text
        // with the error enabled.
        if ((dirtyFlags & 0x680L) != 0) {
            TextInputLayout numberLayout = this.numberLayout;
            if (Objects.equals(viewModelNumberErrorStateGetValue, SosSendState.EmptyNumber.INSTANCE)) {
                numberLayout.setError(numberLayout.getResources().getString(R.string.sos_contact_configuration_empty_number));
                numberLayout.setErrorEnabled(true);
            } else if (Objects.equals(viewModelNumberErrorStateGetValue, SosSendState.InvalidNumber.INSTANCE)) {
                numberLayout.setError(numberLayout.getResources().getString(R.string.sos_contact_configuration_invalid_number));
                numberLayout.setErrorEnabled(true);
            } else if (Objects.equals(viewModelNumberErrorStateGetValue, SosSendState.AlreadyRegistered.INSTANCE)) {
                numberLayout.setError(numberLayout.getResources().getString(R.string.sos_contact_configuration_already_registered));
                numberLayout.setErrorEnabled(true);
            } else {
                numberLayout.setError("");
                numberLayout.setErrorEnabled(false);
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The value is true when newContactStateLive is null or false, following the inversion
            // above.
            ExtensionsKt.show(this.deleteButton, viewModelNewContactStateGetValueInverted);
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
        // from deleteButton. Nothing happens without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.editedContactId, 0 when unset
            java.lang.Integer viewModelEditedContactId = viewModel.editedContactId;
            // A null editedContactId becomes 0 before it is boxed again as the map key.
            int viewModelEditedContactIdValue = (viewModelEditedContactId != null) ? viewModelEditedContactId : 0;
            // viewModel.contactNameState value, "" when unset
            java.lang.String viewModelContactNameGetValue1 = viewModel.contactNameState.getValue();
            java.lang.String viewModelContactNameGetValue = (viewModelContactNameGetValue1 != null) ? viewModelContactNameGetValue1 : "";
            MutableLiveData viewModelDeleteConfirmationEvent = viewModel.deleteConfirmationEvent;
            java.lang.Integer viewModelEditedContactIdBoxed = viewModelEditedContactIdValue;
            // The event is built from the edited contact id and the name text. With neither set,
            // these are 0 and "".
            Map map = MapsKt.mapOf(new Pair<>(viewModelEditedContactIdBoxed, viewModelContactNameGetValue));
            // postValue() hands the event to the main thread, so observers receive it after this
            // click returns rather than during it.
            viewModelDeleteConfirmationEvent.postValue(new OneShotEvent<>(map));
        }
    }
}
