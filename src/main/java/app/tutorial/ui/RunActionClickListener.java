/*
 * Adapts a Kotlin no-argument function into a click listener; each click invokes the stored action
 * and ignores the clicked view.
 */
package app.tutorial.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RunActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public RunActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
