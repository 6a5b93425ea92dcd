/*
 * Concrete tutorial binding with no variables and no observed data. It looks up ten views by id
 * and hands them to TutorialBinding, and keeps a single dirty bit that the first binding pass
 * clears. setVariable, onFieldChange and executeBindings write nothing to the views, so this
 * binding only provides typed view references.
 */
package app.sos.contact.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obasos.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class TutorialFragmentBinding extends TutorialBinding {
    /**
     * Maps nine view ids to slots 1 to 9 of the 10-slot array; slot 0 is the root layout itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sos_tutorial_skip, 1);
        sViewsWithIds.put(R.id.sos_tutorial_top_hint_box, 2);
        sViewsWithIds.put(R.id.sos_tutorial_top_hint_text, 3);
        sViewsWithIds.put(R.id.sos_tutorial_middle_hint_box, 4);
        sViewsWithIds.put(R.id.sos_tutorial_middle_hint_text, 5);
        sViewsWithIds.put(R.id.sos_tutorial_bottom_hint_box, 6);
        sViewsWithIds.put(R.id.sos_tutorial_bottom_hint_text, 7);
        sViewsWithIds.put(R.id.sos_tutorial_next, 8);
        sViewsWithIds.put(R.id.sos_tutorial_previous, 9);
    }

    public TutorialFragmentBinding(DataBindingComponent bindingComponent, View
            root) {
        // Builds the 10 views from root and hands them to the private constructor for casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TutorialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // 0 observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (MaterialCardView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[1]
                , (MaterialCardView) bindings[2]
                , (AppCompatTextView) bindings[3]
                );
        // Only the root's tag is cleared here. Storing the binding under the dataBinding key lets
        // it be fetched back from the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 is the single flag. hasPendingBindings reports pending bindings until the
                // first executeBindings call clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether any bindings are still pending

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single 0x1 bit; the next executeBindings only clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this layout declares nothing to bind.
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // this layout observes no LiveData
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // nothing to bind, only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
