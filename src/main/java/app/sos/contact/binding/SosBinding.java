/*
 * Base binding for the SOS screen. The constructor takes the binding component, the root view, a
 * count of observed fields and eighteen views. It passes the first three to ViewDataBinding and
 * keeps twelve of the views as final public fields that callers and subclasses use directly. The
 * view model lives in the mutable mViewModel field and arrives through the abstract setViewModel.
 */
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

public abstract class SosBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Public and not final: it starts null and is replaced on each setViewModel call, so any code
     * reading it has to allow for null.
     */
    public SosViewModel mViewModel;
    public final MaterialTextView callStatusTextView;
    public final MaterialButton cancelButton;
    public final MaterialCardView countdownCardView;
    public final MaterialTextView timerTextView;
    public final MaterialButton launchNowButton;
    public final MaterialButton settingsButton;
    public final AppCompatImageView noContactsImageView;
    public final MaterialTextView noContactsTextView;
    public final AppCompatImageView callStatusImageView;
    public final MaterialButton backButton;
    public final AppCompatImageView smsStatusImageView;
    public final MaterialTextView smsStatusTextView;
  
    /**
     * Only the first three arguments reach ViewDataBinding; localFieldCount sizes the base class's
     * observer slots, so it must be larger than every local field id a subclass registers (6
     * covers ids 0 to 5 in SosFragmentBinding).
     */
    public SosBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView noPermissionMessage, MaterialToolbar toolbar, MaterialTextView callStatusTextView
        , MaterialButton cancelButton, MaterialCardView countdownCardView, MaterialTextView timerTextView
        , Guideline guidelineEnd, Guideline guidelineStart, MaterialButton launchNowButton
        , MaterialButton settingsButton, AppCompatImageView noContactsImageView, MaterialTextView noContactsTextView
        , MaterialButton pageIcon, MaterialTextView pageTitle, AppCompatImageView callStatusImageView
        , MaterialButton backButton, AppCompatImageView smsStatusImageView
        , MaterialTextView smsStatusTextView) {
        super(bindingComponent, root, localFieldCount);
        this.callStatusTextView = callStatusTextView;
        this.cancelButton = cancelButton;
        this.countdownCardView = countdownCardView;
        this.timerTextView = timerTextView;
        this.launchNowButton = launchNowButton;
        this.settingsButton = settingsButton;
        this.noContactsImageView = noContactsImageView;
        this.noContactsTextView = noContactsTextView;
        this.callStatusImageView = callStatusImageView;
        this.backButton = backButton;
        this.smsStatusImageView = smsStatusImageView;
        this.smsStatusTextView = smsStatusTextView;
    }

    /**
     * SosFragmentBinding's version stores the model, raises its 0x40 dirty bit and requests a
     * rebind, so every LiveData is re-read against the new model.
     */
    public abstract void setViewModel(SosViewModel viewModel);
}
