/*
 * Base data binding for the onboarding_fragment layout. It holds the title, description, image,
 * four step indicators, the two buttons and an OnboardingViewModel, and OnboardingBinding
 * implements setViewModel. The static inflate is the entry point: the data binding library creates
 * the binding for that layout and returns it as this type.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public AbstractOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView descriptionView, ConstraintLayout footerView, AppCompatImageView imageView, LinearLayout linearLayout, LinearLayout linearLayoutStepper, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView stepOneView, AppCompatImageView stepTwoView, AppCompatImageView stepThreeView, AppCompatImageView stepFourView, MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.stepOneView = stepOneView;
        this.stepTwoView = stepTwoView;
        this.stepThreeView = stepThreeView;
        this.stepFourView = stepFourView;
        this.titleView = titleView;
    }

    public final MaterialTextView descriptionView;

    public final AppCompatImageView imageView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final AppCompatImageView stepOneView;

    public final AppCompatImageView stepTwoView;

    public final AppCompatImageView stepThreeView;

    public final AppCompatImageView stepFourView;

    public final MaterialTextView titleView;

    /**
     * Read at click time by OnboardingBinding.onClick, so while it is null, button clicks do
     * nothing.
     */
    public OnboardingViewModel viewModel;

    public abstract void setViewModel(OnboardingViewModel viewModel);

    /**
     * The generic result is cast to this type here, so a layout bound to a different binding class
     * would throw ClassCastException. root and attachToRoot have the same meaning as in
     * LayoutInflater.
     */
    public static AbstractOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.onboarding_fragment, root, attachToRoot);
    }
}
