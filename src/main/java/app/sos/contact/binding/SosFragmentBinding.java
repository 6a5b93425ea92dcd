/*
 * Drives the SOS screen from a SosViewModel in two directions. Going in, setViewModel and the six
 * LiveData observers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, re-reads just the groups whose bits are set,
 * re-registers each LiveData it reads, and writes text, visibility and enabled state to the views.
 * Going out, four ClickListener objects made in the constructor call onClick with a source id,
 * which reads mViewModel at click time and calls its methods or posts one-shot events. Views are
 * written only inside executeBindings, so every visible change starts with a dirty bit.
 */
package app.sos.contact.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.tutorial.ui.OneShotEvent;
import app.data.model.SosStateEntity;
import app.click.ClickListener;
import app.sos.contact.utils.ExtensionsKt;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds six SosViewModel LiveData values to the SOS views and routes four button clicks back to
 * the view model. mDirtyFlags bits: 0x1 hasCallContacts, 0x2 sosState, 0x4 secondsLeft, 0x8
 * hasSmsContacts, 0x10 hasPermissions, 0x20 noContacts, 0x40 the view model itself, 0x80 first
 * bind.
 */
public class SosFragmentBinding extends SosBinding implements ClickListener.ClickHandler {
    /**
     * Maps six view ids to slots 15 to 20 of the 21-slot array built by the public constructor;
     * the private constructor then casts each slot to its view type.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every read and write happens under synchronized(this). A bit set by onFieldChange or
     * setViewModel is therefore either seen by the snapshot in executeBindings or kept for the
     * next pass, never lost between the read and the clear.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;
    /**
     * Together with sosScrollView it is shown or hidden from hasPermissions; these two views and
     * the root are kept only here, not in SosBinding.
     */
    public final LinearLayoutCompat noPermissionLayout;
    public final NestedScrollView sosScrollView;

    /**
     * The number given to each ClickListener is the sourceId that onClick switches on: 1 settings,
     * 2 launch now, 3 cancel, 4 back.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.sos_app_toolbar, 15);
        sViewsWithIds.put(R.id.sos_page_title, 16);
        sViewsWithIds.put(R.id.sos_page_icon, 17);
        sViewsWithIds.put(R.id.no_permission_message, 18);
        sViewsWithIds.put(R.id.sos_guideline_start, 19);
        sViewsWithIds.put(R.id.sos_guideline_end, 20);
    }

    /**
     * Builds the array of 21 views from root, with slots 15 to 20 located through sViewsWithIds,
     * and hands it to the private constructor.
     */
    public SosFragmentBinding(DataBindingComponent bindingComponent, View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    /**
     * The casts follow SosBinding's parameter order, not slot order (slot 13 is cancelButton, slot
     * 1 is settingsButton). Two slots of the same view type swapped here would compile and bind
     * the wrong view without any error.
     */
    private SosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // 6 is the number of observed LiveData fields, matching the local field ids 0 to 5 handled
        // in onFieldChange and passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 6
                , (MaterialTextView) bindings[18]
                , (MaterialToolbar) bindings[15]
                , (MaterialTextView) bindings[9]
                , (MaterialButton) bindings[13]
                , (MaterialCardView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (Guideline) bindings[20]
                , (Guideline) bindings[19]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialButton) bindings[17]
                , (MaterialTextView) bindings[16]
                , (AppCompatImageView) bindings[8]
                , (MaterialButton) bindings[14]
                , (AppCompatImageView) bindings[10]
                , (MaterialTextView) bindings[11]
                );
        // Slot 0 is the root CoordinatorLayout; slots 2 and 3 are the permission-dependent
        // containers.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noPermissionLayout = (LinearLayoutCompat) bindings[2];
        this.noPermissionLayout.setTag(null);
        this.sosScrollView = (NestedScrollView) bindings[3];
        this.sosScrollView.setTag(null);
        this.callStatusTextView.setTag(null);
        this.cancelButton.setTag(null);
        this.countdownCardView.setTag(null);
        this.timerTextView.setTag(null);
        this.launchNowButton.setTag(null);
        this.settingsButton.setTag(null);
        this.noContactsImageView.setTag(null);
        this.noContactsTextView.setTag(null);
        this.callStatusImageView.setTag(null);
        this.backButton.setTag(null);
        this.smsStatusImageView.setTag(null);
        this.smsStatusTextView.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be fetched back
        // from the root view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 2);
        synchronized(this) {
                // Replaces the -1 start value with 0x80 alone. Every group mask in executeBindings includes
                // 0x80, so the first pass reads and applies every value and attaches the
                // listeners.
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; no view is written during construction.
        requestRebind();
    }

    // whether any bindings are still pending

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing, which drops single bits set meanwhile; nothing is lost,
        // because 0x80 alone re-reads all six values and re-attaches the four listeners.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, so the view model can be attached only through
        // setViewModel.
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this stays true from construction until the first executeBindings pass clears
        // 0x80.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the changed LiveData as dirty
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The ids 0 to 5 are the ones passed to updateLiveDataRegistration in executeBindings. A
        // true result lets the base class schedule a rebind; any other id returns false and
        // changes nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelHasCallContacts((LiveData<Boolean>) variable, fieldId);
        case 1 :
            return onChangeViewModelSosState((LiveData<SosStateEntity>) variable, fieldId);
        case 2 :
            return onChangeViewModelSecondsLeft((LiveData<Long>) variable, fieldId);
        case 3 :
            return onChangeViewModelHasSmsContacts((LiveData<Boolean>) variable, fieldId);
        case 4 :
            return onChangeViewModelHasPermissions((LiveData<Boolean>) variable, fieldId);
        case 5 :
            return onChangeViewModelNoContacts((LiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelHasCallContacts(LiveData<Boolean> ViewModelHasCallContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in so that earlier pending bits survive: with 0x4 already
                    // pending the flags become 0x5, and the next pass updates both the timer and
                    // the call-contact views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSosState(LiveData<SosStateEntity> ViewModelSosState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondsLeft(LiveData<Long> ViewModelSecondsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSmsContacts(LiveData<Boolean> ViewModelHasSmsContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPermissions(LiveData<Boolean> ViewModelHasPermissions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoContacts(LiveData<Boolean> ViewModelNoContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SosViewModel viewModel) {
        // Stores the model before raising 0x40, so a pass that sees the bit also sees the new
        // model. A null model makes every read below fall back to null or false.
        this.mViewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    // applies the dirty view model values to the views
    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; a change arriving while the views are
        // written sets a fresh bit and triggers another pass instead of being swallowed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.hasCallContacts
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasCallContacts = null;
        // viewModel
        SosViewModel viewModel = mViewModel;
        // viewModel.sosState
        androidx.lifecycle.LiveData<SosStateEntity> ViewModelSosState = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPermissions != null ? viewModel.hasPermissions.getValue() : null)
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCallContacts != null ? viewModel.hasCallContacts.getValue() : null)
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasCallContactsD = false;
        // viewModel.secondsLeft
        androidx.lifecycle.LiveData<java.lang.Long> ViewModelSecondsLeft = null;
        // viewModel.noContacts != null ? viewModel.noContacts.getValue() : null
        java.lang.Boolean viewModelNoContactsD = null;
        // viewModel.noContacts
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoContacts = null;
        // viewModel.hasPermissions
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPermissions = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPermissions.getValue()))
        boolean androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD = false;
        // viewModel.hasCallContacts.getValue()
        java.lang.Boolean viewModelHasCallContactsD = null;
        // viewModel.secondsLeft != null ? viewModel.secondsLeft.getValue() : null
        java.lang.Long viewModelSecondsLeftD = null;
        // viewModel.hasSmsContacts != null ? viewModel.hasSmsContacts.getValue() : null
        java.lang.Boolean viewModelHasSmsContactsD = null;
        // viewModel.hasSmsContacts
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSmsContacts = null;
        // viewModel.hasPermissions != null ? viewModel.hasPermissions.getValue() : null
        java.lang.Boolean viewModelHasPermissionsD = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSmsContactsD)
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSmsContactsD = false;
        // viewModel.sosState != null ? viewModel.sosState.getValue() : null
        SosStateEntity viewModelSosStateD = null;
        // viewModelSecondsLeftD.toString()
        java.lang.String viewModelSecondsLeftDToString = null;
        // viewModelSosStateD.smsState
        int viewModelSosStateDSmsState = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each group mask is its own bit plus 0x40 and 0x80 (0xc1 = 0x80 | 0x40 | 0x1).
            // updateLiveDataRegistration moves the observer to the current LiveData so later
            // changes come back as local field 0. safeUnbox turns a null value into false, which
            // hides both call-status views.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.hasCallContacts
                    ViewModelHasCallContacts = (viewModel != null) ? viewModel.hasCallContacts : null;
                    updateLiveDataRegistration(0, ViewModelHasCallContacts);


                    // read viewModel.hasCallContacts != null ? viewModel.hasCallContacts.getValue() : null
                    viewModelHasCallContactsD = (ViewModelHasCallContacts != null) ? ViewModelHasCallContacts.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCallContacts != null ? viewModel.hasCallContacts.getValue() : null)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasCallContactsD = safeUnbox(viewModelHasCallContactsD);
            }
            // sosState and noContacts are read together because the card visibility needs both:
            // 0xe2 = 0x80 | 0x40 | 0x20 | 0x2.
            if ((dirtyFlags & 0xe2L) != 0) {

                    // read viewModel.sosState
                    ViewModelSosState = (viewModel != null) ? viewModel.sosState : null;
                    // read viewModel.noContacts
                    ViewModelNoContacts = (viewModel != null) ? viewModel.noContacts : null;
                    // Both are registered here because this group reads both, so a change to
                    // either LiveData re-runs the card logic.
                    updateLiveDataRegistration(1, ViewModelSosState);
                    updateLiveDataRegistration(5, ViewModelNoContacts);


                    // read viewModel.sosState != null ? viewModel.sosState.getValue() : null
                    viewModelSosStateD = (ViewModelSosState != null) ? ViewModelSosState.getValue() : null;
                    // read viewModel.noContacts != null ? viewModel.noContacts.getValue() : null
                    viewModelNoContactsD = (ViewModelNoContacts != null) ? ViewModelNoContacts.getValue() : null;


                    // With a null state, smsState keeps its default 0. The views below then show
                    // the cancelled texts, disable cancelButton and hide the countdown card.
                    if (viewModelSosStateD != null) {
                        // read viewModelSosStateD.smsState
                        viewModelSosStateDSmsState = viewModelSosStateD.smsState;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.secondsLeft
                    ViewModelSecondsLeft = (viewModel != null) ? viewModel.secondsLeft : null;
                    updateLiveDataRegistration(2, ViewModelSecondsLeft);


                    // read viewModel.secondsLeft != null ? viewModel.secondsLeft.getValue() : null
                    viewModelSecondsLeftD = (ViewModelSecondsLeft != null) ? ViewModelSecondsLeft.getValue() : null;


                    // A null secondsLeft leaves the string null, so the timer text is set to null. A
                    // value of 30 shows as "30".
                    if (viewModelSecondsLeftD != null) {
                        // read viewModelSecondsLeftD.toString()
                        viewModelSecondsLeftDToString = viewModelSecondsLeftD.toString();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.hasSmsContacts
                    ViewModelHasSmsContacts = (viewModel != null) ? viewModel.hasSmsContacts : null;
                    updateLiveDataRegistration(3, ViewModelHasSmsContacts);


                    // read viewModel.hasSmsContacts != null ? viewModel.hasSmsContacts.getValue() : null
                    viewModelHasSmsContactsD = (ViewModelHasSmsContacts != null) ? ViewModelHasSmsContacts.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSmsContactsD)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSmsContactsD = safeUnbox(viewModelHasSmsContactsD);
            }
            // The value and its negation are computed together. A null hasPermissions unboxes to
            // false, so noPermissionLayout is passed true and sosScrollView false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.hasPermissions
                    ViewModelHasPermissions = (viewModel != null) ? viewModel.hasPermissions : null;
                    updateLiveDataRegistration(4, ViewModelHasPermissions);


                    // read viewModel.hasPermissions != null ? viewModel.hasPermissions.getValue() : null
                    viewModelHasPermissionsD = (ViewModelHasPermissions != null) ? ViewModelHasPermissions.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPermissionsD)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD = safeUnbox(viewModelHasPermissionsD);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPermissions.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD = safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD);
            }
        }

        // noPermissionLayout gets the negation of hasPermissions and sosScrollView gets hasPermissions itself,
        // so the two views always receive opposite flags.
        if ((dirtyFlags & 0xd0L) != 0) {
            ExtensionsKt.show(this.noPermissionLayout, androidxDatabindingViewDataBindingSafeUnboxNotAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD);
            ExtensionsKt.show(this.sosScrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasPermissionsD);
        }
        // Both call-status views share one flag; with hasCallContacts false or null both are
        // passed false.
        if ((dirtyFlags & 0xc1L) != 0) {
            ExtensionsKt.show(this.callStatusTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasCallContactsD);
            ExtensionsKt.show(this.callStatusImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasCallContactsD);
        }
        // The one smsState value drives the call text, the SMS text, the cancel button and both
        // icons. For example, smsState 1 shows the called and sent messages and disables
        // cancelButton. noContacts is not needed here, which is why the mask lacks 0x20.
        if ((dirtyFlags & 0xc2L) != 0) {
            // call status text: -1 calling, 1 called, 0 cancelled, else not called
            Context statusContext = this.callStatusTextView.getContext();
            if (statusContext != null) {
                if (viewModelSosStateDSmsState == -1) {
                    this.callStatusTextView.setText(statusContext.getString(R.string.sos_calling_in_message));
                } else if (viewModelSosStateDSmsState == 1) {
                    this.callStatusTextView.setText(statusContext.getString(R.string.sos_called_message));
                } else if (viewModelSosStateDSmsState == 0) {
                    this.callStatusTextView.setText(statusContext.getString(R.string.sos_call_text_cancel));
                } else {
                    this.callStatusTextView.setText(statusContext.getString(R.string.sos_not_called_message));
                }
            }
            // cancelling is only possible while the call is pending
            this.cancelButton.setEnabled(viewModelSosStateDSmsState == -1);
            ExtensionsKt.setSosStateIcon(this.callStatusImageView, viewModelSosStateDSmsState);
            ExtensionsKt.setSosStateIcon(this.smsStatusImageView, viewModelSosStateDSmsState);
            // sms status text: -1 sending, 1 sent, 0 cancelled, else not sent
            Context smsContext = this.smsStatusTextView.getContext();
            if (smsContext != null) {
                if (viewModelSosStateDSmsState == -1) {
                    this.smsStatusTextView.setText(smsContext.getString(R.string.sos_sms_in_message));
                } else if (viewModelSosStateDSmsState == 1) {
                    this.smsStatusTextView.setText(smsContext.getString(R.string.sos_sms_sent_message));
                } else if (viewModelSosStateDSmsState == 0) {
                    this.smsStatusTextView.setText(smsContext.getString(R.string.sos_sms_text_cancel));
                } else {
                    this.smsStatusTextView.setText(smsContext.getString(R.string.sos_sms_not_sent_message));
                }
            }
        }
        // Listeners are attached only on 0x80 passes (construction and invalidateAll). A new view
        // model needs no re-attachment, because onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback6);
            this.cancelButton.setOnClickListener(mCallback5);
            this.settingsButton.setOnClickListener(mCallback3);
            this.launchNowButton.setOnClickListener(mCallback4);
        }
        // Traced: noContacts false and smsState -1 gives VISIBLE, while a null noContacts gives
        // INVISIBLE even for a pending SOS. INVISIBLE keeps the card's layout space.
        if ((dirtyFlags & 0xe2L) != 0) {
            // the card is only shown for a pending SOS when contacts exist
            if (viewModelNoContactsD != null && !viewModelNoContactsD && viewModelSosStateDSmsState == -1) {
                this.countdownCardView.setVisibility(android.view.View.VISIBLE);
            } else {
                this.countdownCardView.setVisibility(android.view.View.INVISIBLE);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.timerTextView.setText(viewModelSecondsLeftDToString);
        }
        // When noContacts is null, neither view is touched and both keep their previous
        // visibility.
        if ((dirtyFlags & 0xe0L) != 0) {
            if (viewModelNoContactsD != null) {
                ExtensionsKt.show(this.noContactsImageView, viewModelNoContactsD);
            }
            if (viewModelNoContactsD != null) {
                ExtensionsKt.show(this.noContactsTextView, viewModelNoContactsD);
            }
        }
        // A null or false hasSmsContacts hides both SMS-status views.
        if ((dirtyFlags & 0xc8L) != 0) {

            ExtensionsKt.show(this.smsStatusImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSmsContactsD);
            ExtensionsKt.show(this.smsStatusTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSmsContactsD);
        }
    }

    // listener methods for OnClickListeners
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mViewModel, so a click that arrives before setViewModel, or after a
        // null model is set, does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                SosViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Cancel button, id 3.
                    viewModel.cancelSos();
                }
                break;
            }
            case 1: {
                // viewModel
                SosViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // Settings button, id 1: postValue hands the wrapped event to the main thread
                    // instead of setting it in place.
                    viewModel1._openSettings.postValue(new OneShotEvent<java.lang.Boolean>(true));
                }
                break;
            }
            case 4: {
                // viewModel
                SosViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                // Back button, id 4: cancels any pending SOS first, then posts the finish event.
                if (viewModelJavaLangObjectNull2) {


                    // read viewModel.cancelSos()
                    viewModel2.cancelSos();
                    // signal that the screen should finish
                    viewModel2._finish.postValue(new OneShotEvent<java.lang.Boolean>(true));
                }
                break;
            }
            case 2: {
                // viewModel
                SosViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;



                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                // Launch now button, id 2: this branch reads noContacts directly from the model
                // instead of the value cached by executeBindings.
                if (viewModelJavaLangObjectNull3) {


                    // read viewModel.noContacts.getValue()
                    java.lang.Boolean viewModelNoContactsD = viewModel3.noContacts.getValue();
                    // read viewModel.noContacts.getValue() == true
                    boolean viewModelNoContactsDTrue = java.lang.Boolean.TRUE.equals(viewModelNoContactsD);

                    // A null noContacts value counts as false and takes the launch branch.
                    if (viewModelNoContactsDTrue) {


                        viewModel3._showNoContactsDialog.postValue(new OneShotEvent<java.lang.Boolean>(true));
                    }
                    else {

                        // With noContacts not true, it logs the manual launch, stops the timer and
                        // only then launches; with noContacts true none of these run and only the
                        // dialog event is posted.
                        viewModel3.getAnalyticsTracker().logSelectContent("", "SOS_MANUAL_LAUNCH");



                        viewModel3.stopTimer();



                        viewModel3.launchSos();
                    }
                }
                break;
            }
        }
    }
}
