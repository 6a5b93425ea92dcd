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
 * Base binding for the contact configuration screen, with switches, a contact field, a message
 * field and action buttons.
 */
public abstract class AbstractSosContactConfigurationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public AbstractSosContactConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar actionGuideline, SwitchMaterial enabledSwitch, SwitchMaterial notifySwitch, Guideline guidelineEnd, Guideline guidelineStart, MaterialButton saveButton, MaterialButton cancelButton, MaterialTextView titleView, AppCompatAutoCompleteTextView contactAutoComplete, TextInputLayout contactLayout, AppCompatEditText contactView, TextInputLayout messageLayout, MaterialButton deleteButton, MaterialButton editButton, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enabledSwitch = enabledSwitch;
        this.notifySwitch = notifySwitch;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.contactAutoComplete = contactAutoComplete;
        this.contactLayout = contactLayout;
        this.contactInput = contactView;
        this.messageLayout = messageLayout;
        this.cancelButton = deleteButton;
        this.deleteButton = editButton;
    }

    public final SwitchMaterial enabledSwitch;

    public final SwitchMaterial notifySwitch;

    public final MaterialButton saveButton;

    public final MaterialTextView titleView;

    public final AppCompatAutoCompleteTextView contactAutoComplete;

    public final TextInputLayout contactLayout;

    public final AppCompatEditText contactInput;

    public final TextInputLayout messageLayout;

    public final MaterialButton cancelButton;

    public final MaterialButton deleteButton;

    /**
     * Null until setViewModel runs.
     */
    public SosContactConfigurationViewModel mViewModel;

    public abstract void setViewModel(SosContactConfigurationViewModel viewModel);

    public static AbstractSosContactConfigurationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_contact_configuration_fragment, root, attachToRoot);
    }
}
