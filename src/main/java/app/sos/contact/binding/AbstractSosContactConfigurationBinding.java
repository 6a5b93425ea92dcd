/*
 * Declares the binding type for sos_contact_configuration_fragment. Subclasses pass fifteen views
 * from the layout, and the base keeps ten of them as fields along with a view model slot. Callers
 * get an instance through inflate and then attach a SosContactConfigurationViewModel with
 * setViewModel, which a subclass implements.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obasos.feature.sos.SosContactConfigurationViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the contact configuration screen, with switches, a name field, a number
 * field and action buttons.
 */
public abstract class AbstractSosContactConfigurationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The toolbar, both guidelines, editIcon and divider are accepted but not stored, so only the
     * ten fields below can be reached from a binding.
     */
    public AbstractSosContactConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar, SwitchMaterial callSwitch, SwitchMaterial smsSwitch, Guideline guidelineEnd, Guideline guidelineStart, MaterialButton backButton, MaterialButton editIcon, MaterialTextView titleView, AppCompatAutoCompleteTextView contactAutoComplete, TextInputLayout nameLayout, AppCompatEditText numberInput, TextInputLayout numberLayout, MaterialButton deleteButton, MaterialButton saveButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callSwitch = callSwitch;
        this.smsSwitch = smsSwitch;
        this.backButton = backButton;
        this.titleView = titleView;
        this.contactAutoComplete = contactAutoComplete;
        this.nameLayout = nameLayout;
        this.numberInput = numberInput;
        this.numberLayout = numberLayout;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
    }

    public final SwitchMaterial callSwitch;

    public final SwitchMaterial smsSwitch;

    public final MaterialButton backButton;

    public final MaterialTextView titleView;

    public final AppCompatAutoCompleteTextView contactAutoComplete;

    public final TextInputLayout nameLayout;

    public final AppCompatEditText numberInput;

    public final TextInputLayout numberLayout;

    public final MaterialButton deleteButton;

    public final MaterialButton saveButton;

    /**
     * Starts null, and nothing in this class assigns it, so it stays null until a subclass's
     * setViewModel stores a value.
     */
    public SosContactConfigurationViewModel mViewModel;

    public abstract void setViewModel(SosContactConfigurationViewModel viewModel);

    /**
     * Returns the binding created for sos_contact_configuration_fragment, cast to this type. With
     * attachToRoot false, root only supplies layout parameters.
     */
    public static AbstractSosContactConfigurationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_contact_configuration_fragment, root, attachToRoot);
    }
}
