/*
 * Shows each emitted countdown value as plain text in the main fragment's timer view. A null value
 * displays as "null".
 */
package app.sos.contact;

import androidx.lifecycle.Observer;

public final class CountdownObserver implements Observer<Long> {
    public final SosMainFragment owner;

    public CountdownObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Long secondsLeft) {
        owner.binding.timerTextView.setText(String.valueOf(secondsLeft));
    }
}
