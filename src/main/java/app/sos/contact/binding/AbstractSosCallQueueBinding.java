/*
 * Base data binding for the sos_call_queue_fragment layout. It exposes the cancel button, the
 * countdown text and the caller name and number views together with a SosCallQueueViewModel.
 * SosCallQueueBinding implements setViewModel and fills these views from the view model's
 * LiveData.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSosCallQueueBinding extends ViewDataBinding {
    /**
     * Of the ten views passed in, only the four that SosCallQueueBinding writes to are kept as
     * fields.
     */
    public AbstractSosCallQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout callInformation, MaterialTextView callingMessageView, MaterialButton cancelButton, MaterialCardView countdownCard, MaterialTextView countdownView, Guideline guidelineEnd, Guideline guidelineStart, AppCompatImageView phoneIcon, MaterialTextView callerNameView, MaterialTextView callerNumberView) {
        super(_bindingComponent, _root, _localFieldCount);
        // SosCallQueueBinding passes bindings[4] for cancelButton.
        this.cancelButton = cancelButton;
        this.countdownView = countdownView;
        this.callerNameView = callerNameView;
        this.callerNumberView = callerNumberView;
    }

    public final MaterialButton cancelButton;

    public final MaterialTextView countdownView;

    public final MaterialTextView callerNameView;

    public final MaterialTextView callerNumberView;

    /**
     * Read on each executeBindings pass and on click. A null view model leaves cancel disabled and
     * the three texts empty.
     */
    public SosCallQueueViewModel viewModel;

    public abstract void setViewModel(SosCallQueueViewModel viewModel);

    /**
     * Inflates sos_call_queue_fragment through DataBindingUtil and casts the result to this type.
     */
    public static AbstractSosCallQueueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_call_queue_fragment, root, attachToRoot);
    }
}
