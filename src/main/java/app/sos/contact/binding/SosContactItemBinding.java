/*
 * Declares the views and variables for one contact list row and inflates the sos_contact_item
 * layout through DataBindingUtil.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;

import app.data.model.SosContactEntity;

public abstract class SosContactItemBinding extends androidx.databinding.ViewDataBinding {

    public SosContactEntity mItem;
    public br.com.cybenia.obasos.feature.sos.SosContactsViewModel mViewModel;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final com.google.android.material.textview.MaterialTextView numberText;
    public final androidx.appcompat.widget.AppCompatImageView callIcon;
    public final androidx.appcompat.widget.AppCompatImageView smsIcon;

    /**
     * profileIcon and divider are accepted but not stored. Only the name, number, call and SMS
     * views are kept in fields.
     */
    public SosContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView profileIcon,
        com.google.android.material.textview.MaterialTextView nameText,
        com.google.android.material.textview.MaterialTextView numberText,
        androidx.appcompat.widget.AppCompatImageView callIcon,
        androidx.appcompat.widget.AppCompatImageView smsIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.numberText = numberText;
        this.callIcon = callIcon;
        this.smsIcon = smsIcon;
    }

    /**
     * In the implementing class, setting the item redraws the row's text and icons, while setting
     * the view model alone redraws nothing.
     */
    public abstract void setItem(SosContactEntity Item);

    public abstract void setViewModel(br.com.cybenia.obasos.feature.sos.SosContactsViewModel ViewModel);

    public static SosContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_contact_item, root, attachToRoot);
    }
}
