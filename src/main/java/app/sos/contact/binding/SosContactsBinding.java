/*
 * Declares the contact list screen's bound views and its view model, and inflates the
 * sos_contacts_fragment layout through DataBindingUtil.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;

public abstract class SosContactsBinding extends androidx.databinding.ViewDataBinding {

    public br.com.cybenia.obasos.feature.sos.SosContactsViewModel mViewModel;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addButton;
    public final com.google.android.material.textview.MaterialTextView counterText;
    public final com.google.android.material.textview.MaterialTextView emptyText;
    public final com.google.android.material.button.MaterialButton backButton;
    public final androidx.recyclerview.widget.RecyclerView contactList;

    /**
     * Receives all eleven views but keeps only five in fields: the add button, the counter and
     * empty texts, the back button and the contact list. The toolbar, guidelines, header divider,
     * header icon and header title are not stored.
     */
    public SosContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addButton,
        com.google.android.material.appbar.MaterialToolbar appToolbar,
        com.google.android.material.textview.MaterialTextView counterText,
        com.google.android.material.textview.MaterialTextView emptyText,
        androidx.constraintlayout.widget.Guideline guidelineEnd,
        androidx.constraintlayout.widget.Guideline guidelineStart,
        com.google.android.material.button.MaterialButton backButton, View headerDivide,
        com.google.android.material.button.MaterialButton headerIcon,
        com.google.android.material.textview.MaterialTextView headerTitle,
        androidx.recyclerview.widget.RecyclerView contactList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.counterText = counterText;
        this.emptyText = emptyText;
        this.backButton = backButton;
        this.contactList = contactList;
    }

    /**
     * The implementation sets bit 0x2, which reruns the counter text and all visibility updates.
     */
    public abstract void setViewModel(br.com.cybenia.obasos.feature.sos.SosContactsViewModel ViewModel);

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     */
    public static SosContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_contacts_fragment, root, attachToRoot);
    }
}
