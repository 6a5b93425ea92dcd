/*
 * Fills one contact row from a SosContactEntity and reports taps on it. setItem() sets bit 0x1,
 * setViewModel() sets bit 0x2, and the constructor and invalidateAll() set bit 0x4.
 * executeBindings() takes the bits, copies the name, the number and the two contact flags into the
 * views under mask 0x5, and attaches the row's click listener under 0x4. A tap on the root view
 * goes through mCallback1 to onClick(), which sets the view model's contact-clicked event to the
 * item's id.
 */
package app.sos.contact.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sos.contact.utils.ExtensionsKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.model.SosContactEntity;
import app.tutorial.ui.OneShotEvent;
import br.com.cybenia.obasos.R;
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel;

import app.click.ClickListener;

public class SosContactItemBindingImpl extends app.sos.contact.binding.SosContactItemBinding implements ClickListener.ClickHandler {

    /**
     * Slots 5 and 6 hold the profile icon and the divider, which take no bindings. The constructor
     * passes them to the superclass from those slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sos_contact_configuration_profile_icon, 5);
        sViewsWithIds.put(R.id.sos_contacts_divider, 6);
    }
    /**
     * The constructor overwrites this with 0x4. Because mask 0x5 includes 0x4, the first pass also
     * runs the item block, which passes null text and false to show() if no item is set yet.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    // Constructor
    public SosContactItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds seven slots: 0 to 4 for the bound views, and 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SosContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange() has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.callIcon.setTag(null);
        this.smsIcon.setTag(null);


        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one, which is why onClick() does not check sourceId.
        this.mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    /**
     * Resets the bits to 0x4, which reruns every block because 0x4 is in both masks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Bit 0x1 makes the next pass reread all four item values.
     */
    @Override
    public void setItem(SosContactEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setViewModel(SosContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in no mask in executeBindings(), so setting only the view model redraws
        // nothing.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SosContactEntity item = mItem;
        java.lang.String itemNumber = null;
        java.lang.String itemName = null;
        boolean itemSmsContact = false;
        boolean itemCallContact = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, all four values stay null or false, which clears both texts
                // and passes false to show() for both icons.
                if (item != null) {
                    // read item.number
                    itemNumber = item.number;
                    // read item.name
                    itemName = item.name;
                    // read item.smsContact
                    itemSmsContact = item.smsContact;
                    // read item.callContact
                    itemCallContact = item.callContact;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on the root row view. It reads mItem and mViewModel at click time, so
            // rebinding the row to another item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.numberText, itemNumber);
            ExtensionsKt.show(this.callIcon, itemCallContact);
            ExtensionsKt.show(this.smsIcon, itemSmsContact);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // item
        SosContactEntity item = mItem;
        // viewModel
        SosContactsViewModel viewModel = mViewModel;
        // item.id
        int itemId = 0;
        // viewModel != null && item != null
        boolean viewModelJavaLangObjectNullItemJavaLangObjectNull = false;


        // Both must be set. A tap on a row that lacks either one does nothing.
        viewModelJavaLangObjectNullItemJavaLangObjectNull = (viewModel != null) && (item != null);
        if (viewModelJavaLangObjectNullItemJavaLangObjectNull) {

            itemId = item.id;

            // setValue() delivers to active observers at once and must run on the main thread,
            // where click callbacks run.
            viewModel.getContactClickedEvent().setValue(new OneShotEvent<java.lang.Integer>(itemId));
        }
    }
}
