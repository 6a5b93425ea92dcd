package app.tutorial.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On each click, runs the step's onBack callback first when set, then the action; a null onBack
 * goes straight to the action.
 */
public final class BackClickListener implements View.OnClickListener {

    public final TutorialStep step;
    public final Function0 action;

    public BackClickListener(TutorialStep step, Function0 action) {
        this.step = step;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onBack = step.onBack;
        if (onBack != null)
            onBack.invoke();
        action.invoke();
    }
}
