/*
 * Shows the contact count on the list screen and uses that count to show or hide the add button,
 * the counter and the empty message. contactCount is the only observed field and owns bit 0x1,
 * setViewModel() sets bit 0x2, and the constructor and invalidateAll() set bit 0x4.
 * executeBindings() masks the flags with 0x7, so any of the three bits reruns the whole pass. The
 * pass re-registers the observer, reads the count, formats the counter text and derives three
 * flags from the count.
 */
package app.sos.contact.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sos.contact.utils.ExtensionsKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel;

public class SosContactsBindingImpl extends app.sos.contact.binding.SosContactsBinding {

    /**
     * Slots 4 to 11 hold views that take no bindings. The constructor passes them to the
     * superclass from those slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sos_contacts_app_toolbar, 4);
        sViewsWithIds.put(R.id.sos_contacts_header_back, 5);
        sViewsWithIds.put(R.id.sos_contacts_header_title, 6);
        sViewsWithIds.put(R.id.sos_contacts_header_icon, 7);
        sViewsWithIds.put(R.id.sos_contacts_header_divide, 8);
        sViewsWithIds.put(R.id.sos_contacts_guideline_start, 9);
        sViewsWithIds.put(R.id.sos_contacts_guideline_end, 10);
        sViewsWithIds.put(R.id.sos_contacts_list, 11);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Constructor
    public SosContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SosContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, contactCount, at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.view.View) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addButton.setTag(null);
        this.counterText.setTag(null);
        this.emptyText.setTag(null);


        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the bits to 0x4. Any nonzero bit reruns the single pass, so this rebinds
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    @Override
    public void setViewModel(SosContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Index 0 is the only registration, and any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactCount((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactCount(LiveData<java.lang.Integer> ViewModelContactCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SosContactsViewModel viewModel = mViewModel;
        // Masking with 0x7 covers all three bits, so there is no partial update: every change
        // redoes every view.
        long dirtyFlagsViewModel = dirtyFlags & 0x7L;
        java.lang.Integer viewModelContactCountGetValue = null;
        java.lang.String counterTextValue = null;
        boolean viewModelCanAddContact = false;
        boolean viewModelEmptyList = false;
        boolean viewModelHasContacts = false;

        if (dirtyFlagsViewModel != 0) {

                // read viewModel.contactCount
                LiveData<java.lang.Integer> viewModelContactCount = (viewModel != null) ? viewModel.contactCount : null;
            // Index 0 must match case 0 in onFieldChange(), which sets bit 0x1.
            updateLiveDataRegistration(0, viewModelContactCount);


            if (viewModelContactCount != null) {
                viewModelContactCountGetValue = viewModelContactCount.getValue();
            }
            // Formats with the Integer exactly as read, before the null fallback below is applied,
            // so a null count reaches the format string as null.
            counterTextValue = String.format(this.counterText.getResources().getString(R.string.sos_contacts_counter), viewModelContactCountGetValue);
            // A null count is treated as 0.
            int contactCount = (viewModelContactCountGetValue != null) ? viewModelContactCountGetValue : 0;
            // Example: a count of 0 gives emptyList true, hasContacts false and canAdd true. A
            // count of 3 gives false, true and true. A count of 5 gives false, true and false.
            viewModelEmptyList = contactCount == 0;
            viewModelHasContacts = contactCount > 0;
            // the add button stays available below five contacts
            if (contactCount < 5) {
                viewModelCanAddContact = true;
            }
        }
        // Uses the same mask as the block above, so the views always receive values computed in
        // this pass.
        if (dirtyFlagsViewModel != 0) {

            ExtensionsKt.show(this.addButton, viewModelCanAddContact);
            TextViewBindingAdapter.setText(this.counterText, counterTextValue);
            ExtensionsKt.show(this.counterText, viewModelHasContacts);
            ExtensionsKt.show(this.emptyText, viewModelEmptyList);
        }
    }
}
