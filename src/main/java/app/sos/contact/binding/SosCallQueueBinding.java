/*
 * Concrete call-queue binding that keeps the cancel button, the countdown text and the caller name
 * and number in step with three LiveData values on SosCallQueueViewModel. LiveData changes arrive
 * through onFieldChange, which sets one dirty bit per source, while setViewModel and invalidateAll
 * set wider bits. executeBindings takes and clears the flags under the lock, rereads and
 * re-registers only the affected LiveData, then writes only the views those bits cover. A click on
 * cancel calls finishQueue on the current view model.
 */
package app.sos.contact.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.click.ClickListener;
import app.click.ClickListener.ClickHandler;
import app.data.model.SosCallQueueEntity;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel;

public class SosCallQueueBinding extends AbstractSosCallQueueBinding implements ClickHandler {
    /**
     * Maps layout ids to slots 5 to 10. Slots 0 to 4 (root, countdown, caller name, caller number,
     * cancel button) are read by index.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sos_call_queue_guideline_start, 5);
        sViewsWithIds.put(R.id.sos_call_queue_guideline_end, 6);
        sViewsWithIds.put(R.id.sos_call_queue_phone_icon, 7);
        sViewsWithIds.put(R.id.sos_call_queue_calling_message, 8);
        sViewsWithIds.put(R.id.sos_call_queue_countdown_card, 9);
        sViewsWithIds.put(R.id.sos_call_queue_call_information, 10);
    }
    
    public final ConstraintLayout rootLayout;
    
    public final View.OnClickListener cancelClickListener;
    public long dirtyFlags = -1;
    
    public SosCallQueueBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    
    private SosCallQueueBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 3 observed fields are cancel enabled, current call state and next-call delay,
        // matching cases 0 to 2 in onFieldChange().
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the four bound views are reset to null once the views are mapped.
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.countdownView.setTag(null);
        this.callerNameView.setTag(null);
        this.callerNumberView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        cancelClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings(), so the first pass attaches the
            // listener and also fills every value view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the updateLiveDataRegistration(...) calls in
        // executeBindings(). The bits are 0x1 cancel enabled, 0x2 call state, 0x4 delay and 0x8
        // view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCancelEnabledLive((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCurrentCallState((LiveData<SosCallQueueEntity>) object, fieldId);
            case 2:
                return onChangeViewModelNextCallDelayLive((LiveData<Long>) object, fieldId);
        }
        return false;
    }
    
    /**
     * A LiveData registration reports every value change with fieldId 0. Any other id returns
     * false, so no rebind is requested for it.
     */
    private boolean onChangeViewModelCancelEnabledLive(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelCurrentCallState(LiveData<SosCallQueueEntity> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelNextCallDelayLive(LiveData<Long> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(SosCallQueueViewModel ViewModel) {
        // Bit 0x8 makes the next pass reread all three LiveData and re-register them against the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for when the view model or a LiveData value is null: cancel disabled and all
        // three texts empty.
        boolean cancelEnabled = false;
        LiveData<Long> nextCallDelayLive = null;
        LiveData<Boolean> viewModelCancelEnabledLive = null;
        String nextCallDelayText = null;
        LiveData<SosCallQueueEntity> viewModelCurrentCallState = null;
        String viewModelCurrentCallStateCallerNumber = null;
        String viewModelCurrentCallStateCallerName = null;
        // Read once into a local, so the whole pass uses the same model even if setViewModel runs
        // meanwhile.
        SosCallQueueViewModel viewModel = this.viewModel;
        Long nextCallDelayLiveGetValue = null;
        SosCallQueueEntity currentCallStateGetValue = null;
        // 0x1f covers every bit, and each inner block then tests its own source bit plus 0x10 and
        // 0x8. Example: a delay change alone gives 0x4, which fails 0x19 and 0x1a but passes 0x1c,
        // so only the countdown is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelCancelEnabledLive = viewModel.cancelEnabledLive;
                }
                // Observes this LiveData under local field 0 and replaces any earlier
                // registration. A null LiveData clears the registration.
                updateLiveDataRegistration(0, viewModelCancelEnabledLive);
                // safeUnbox turns a null value into false, so the button stays disabled until the
                // LiveData holds true.
                cancelEnabled = safeUnbox(viewModelCancelEnabledLive != null? viewModelCancelEnabledLive.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelCurrentCallState = viewModel.currentCallState;
                }
                updateLiveDataRegistration(1, viewModelCurrentCallState);
                currentCallStateGetValue = viewModelCurrentCallState != null? viewModelCurrentCallState.getValue() : null;
                // With no current entry, both caller texts stay null and show empty.
                if (currentCallStateGetValue != null) {
                    viewModelCurrentCallStateCallerName = currentCallStateGetValue.name;
                    viewModelCurrentCallStateCallerNumber = currentCallStateGetValue.phoneNumber;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    nextCallDelayLive = viewModel.nextCallDelayLive;
                }
                updateLiveDataRegistration(2, nextCallDelayLive);
                nextCallDelayLiveGetValue = nextCallDelayLive != null? nextCallDelayLive.getValue() : null;
                if (nextCallDelayLiveGetValue != null) {
                    // The raw Long is shown as it is, so 5 becomes "5", with no unit or
                    // formatting.
                    nextCallDelayText = nextCallDelayLiveGetValue.toString();
                }
            }
        }
        // Only the initial pass or an invalidateAll pass carries 0x10, so the listener is set once
        // per such pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        // View writes reuse the masks of the reads above, so a view is written only when its value
        // was just recomputed.
        if ((dirtyFlags & 0x19L) != 0) {
            this.cancelButton.setEnabled(cancelEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.countdownView.setText(nextCallDelayText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged.
            TextViewBindingAdapter.setText(this.callerNameView, viewModelCurrentCallStateCallerName);
            TextViewBindingAdapter.setText(this.callerNumberView, viewModelCurrentCallStateCallerNumber);
        }
    }
    
    @Override
    public final void onClick(int id, View view) {
        // The id is not checked because cancelClickListener is the only listener using this
        // handler. Any click with a view model ends the queue.
        SosCallQueueViewModel vModel = viewModel;
        boolean viewModelNotNull = (vModel != null);
        if (viewModelNotNull) {
            vModel.finishQueue();
        }
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, the same state the constructor starts from.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id, so the view model is set only through setViewModel.
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including an unprocessed LiveData change, is waiting for
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
