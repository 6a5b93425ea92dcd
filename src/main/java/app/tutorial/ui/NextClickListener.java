package app.tutorial.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On each click, runs the step's onNext callback first when one is set, then the action.
 */
public final class NextClickListener implements View.OnClickListener {

    public final TutorialStep step;
    public final Function0 action;

    public NextClickListener(TutorialStep step, Function0 action) {
        this.step = step;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onNext = step.onNext;
        if (onNext != null) onNext.invoke();
        action.invoke();
    }
}
