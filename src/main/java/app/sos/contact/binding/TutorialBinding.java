/*
 * Base binding for the tutorial screen: it passes the binding component, root and field count to
 * ViewDataBinding and keeps ten views as final public fields. The static inflate builds the
 * binding straight from the tutorial layout resource.
 */
package app.sos.contact.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import br.com.cybenia.obasos.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the tutorial screen's three hint cards, their texts, the next, back and skip buttons
 * and the root layout.
 */
public abstract class TutorialBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final MaterialCardView cardBottom;
    public final MaterialCardView cardMiddle;
    public final MaterialCardView cardTop;
    public final AppCompatTextView bottomHintText;
    public final AppCompatTextView middleHintText;
    public final MaterialButton backButton;
    public final MaterialButton skipButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final AppCompatTextView topHintText;
  
    /**
     * Parameter order differs from field order, so a subclass must pass each view at its matching
     * position; localFieldCount is 0 for the one subclass, which observes nothing.
     */
    public TutorialBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialCardView cardBottom, AppCompatTextView bottomHintText, ConstraintLayout rootLayout
        , MaterialCardView cardMiddle, AppCompatTextView middleHintText, MaterialButton backButton
        , MaterialButton skipButton, MaterialButton nextButton, MaterialCardView cardTop
        , AppCompatTextView topHintText) {
        super(bindingComponent, root, localFieldCount);
        this.cardBottom = cardBottom;
        this.bottomHintText = bottomHintText;
        this.rootLayout = rootLayout;
        this.cardMiddle = cardMiddle;
        this.middleHintText = middleHintText;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.cardTop = cardTop;
        this.topHintText = topHintText;
    }

    /**
     * With a null parent and attachToParent false, the returned root is not attached anywhere and
     * the caller must add it to a container. The result is cast to TutorialBinding, so the
     * layout's binding class must extend it.
     */
    public static TutorialBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sos_tutorial_main_layout, null, false);
    }
}
