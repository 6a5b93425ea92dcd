package app.sos.contact.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the SOS screen views the rest of the code reads; twelve of them are kept as fields.
 */
public abstract class SosBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Public and mutable. The subclass assigns it in setViewModel, and its code ignores clicks and
     * reads defaults while it is null.
     */
    public SosViewModel mViewModel;
    public final MaterialTextView sosStatusTextView;
    public final MaterialButton cancelButton;
    public final MaterialCardView cardView;
    public final MaterialTextView timerTextView;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final AppCompatImageView sosCallImageView;
    public final MaterialTextView callTextView;
    public final AppCompatImageView sosStatusIconImageView;
    public final MaterialButton actionButton;
    public final AppCompatImageView sosCallSmsImageView;
    public final MaterialTextView callSmsTextView;
  
    /**
     * Takes nineteen views but keeps twelve: noPermissionMessage, toolbar, both guidelines,
     * pageIcon and pageTitle are accepted and dropped. Callers must pass views in this parameter
     * order, which differs from the field order.
     */
    public SosBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView noPermissionMessage, MaterialToolbar toolbar, MaterialTextView sosStatusTextView
        , MaterialButton cancelButton, MaterialCardView cardView, MaterialTextView timerTextView
        , Guideline guidelineEnd, Guideline guidelineStart, MaterialButton secondaryButton
        , MaterialButton primaryButton, AppCompatImageView sosCallImageView, MaterialTextView callTextView
        , MaterialButton pageIcon, MaterialTextView pageTitle, AppCompatImageView sosStatusIconImageView
        , MaterialButton actionButton, AppCompatImageView sosCallSmsImageView
        , MaterialTextView callSmsTextView) {
        super(bindingComponent, root, localFieldCount);
        this.sosStatusTextView = sosStatusTextView;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
        this.timerTextView = timerTextView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.sosCallImageView = sosCallImageView;
        this.callTextView = callTextView;
        this.sosStatusIconImageView = sosStatusIconImageView;
        this.actionButton = actionButton;
        this.sosCallSmsImageView = sosCallSmsImageView;
        this.callSmsTextView = callSmsTextView;
    }

    public abstract void setViewModel(SosViewModel viewModel);
}
