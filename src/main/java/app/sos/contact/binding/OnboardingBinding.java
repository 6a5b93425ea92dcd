/*
 * Concrete onboarding binding that wires the two buttons to page-step events on the view model.
 * The constructor maps the inflated views into thirteen slots, passes them to the base class and
 * schedules a first rebind, and that pass attaches the click listeners. Later clicks read the
 * current viewModel and post -1 for the secondary button or +1 for the primary one. dirtyFlags is
 * guarded by this object's monitor and records what still needs rebinding.
 */
package app.sos.contact.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ClickListener;
import app.click.ClickListener.ClickHandler;
import app.tutorial.ui.OneShotEvent;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel;

public class OnboardingBinding extends AbstractOnboardingBinding implements ClickHandler {
    /**
     * Maps layout ids to slots 3 to 12. Slots 0 to 2, which are the root and the two buttons, are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_linear_layout, 3);
        sViewsWithIds.put(R.id.onboarding_image, 4);
        sViewsWithIds.put(R.id.onboarding_title, 5);
        sViewsWithIds.put(R.id.onboarding_description, 6);
        sViewsWithIds.put(R.id.onboarding_linear_layout_stepper, 7);
        sViewsWithIds.put(R.id.onboarding_step_1, 8);
        sViewsWithIds.put(R.id.onboarding_step_2, 9);
        sViewsWithIds.put(R.id.onboarding_step_3, 10);
        sViewsWithIds.put(R.id.onboarding_step_4, 11);
        sViewsWithIds.put(R.id.onboarding_footer, 12);
    }
    
    public final ConstraintLayout rootLayout;
    
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;
    public long dirtyFlags = -1;
    
    public OnboardingBinding(DataBindingComponent bindingComponent,
                             View root) {
        // 13 is the slot count, one more than the highest index, 12, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    
    private OnboardingBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slots map to base-class views by position. For example, bindings[6] is the description,
        // bindings[2] the primary button and bindings[1] the secondary button.
        super(bindingComponent, root, 0, (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the two buttons are reset to null once the views are mapped.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 choose the matching case in onClick.
        secondaryClickListener = new ClickListener(this, 1);
        primaryClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Bit 0x2 marks the click listeners as not yet attached, so the first executeBindings
            // pass attaches them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setViewModel(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model. executeBindings does not act on it, because clicks
            // read viewModel at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a bit set during a pass survives for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
    
    @Override
    public final void onClick(int id, View view) {
        switch (id) {
            case 1: {
                // A local copy, so a concurrent setViewModel cannot swap the model between the
                // null check and its use.
                OnboardingViewModel vModel = viewModel;
                boolean viewModelNotNull = (vModel != null);
                if (viewModelNotNull) {
                    vModel.getMutablePageStepEvent().setValue(new OneShotEvent<>(-1));
                }
            }
            break;
            case 2: {
                OnboardingViewModel vModel = viewModel;
                boolean viewModelNotNull = (vModel != null);
                if (viewModelNotNull) {
                    vModel.getMutablePageStepEvent().setValue(new OneShotEvent<>(1));
                }
            }
            break;
        }
    }
    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. This changes nothing,
            // because only 0x2 drives executeBindings.
            dirtyFlags = 0x2L;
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
            // True until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
