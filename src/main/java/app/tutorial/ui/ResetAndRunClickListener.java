package app.tutorial.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On each click, runs the step's onShow callback first when one is set, then the action.
 */
public final class ResetAndRunClickListener implements View.OnClickListener {

    public final TutorialStep screen;
    public final Function0 action;

    public ResetAndRunClickListener(TutorialStep screen, Function0 action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        TutorialStep screen = this.screen;
        Function0 action = this.action;
        Function0<Unit> onShow = screen.onShow;
        if (onShow != null) onShow.invoke();
        action.invoke();
    }
}
