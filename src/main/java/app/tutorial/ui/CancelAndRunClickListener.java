package app.tutorial.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On each click, runs the step's onHide callback first when set, then the action; a null onHide
 * goes straight to the action.
 */
public final class CancelAndRunClickListener implements View.OnClickListener {

    public final TutorialStep screen;
    public final Function0 action;

    public CancelAndRunClickListener(TutorialStep screen, Function0 action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        TutorialStep screen = this.screen;
        Function0 action = this.action;
        Function0<Unit> onHide = screen.onHide;
        if (onHide != null)
            onHide.invoke();
        action.invoke();
    }
}
