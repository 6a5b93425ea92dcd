package app.sos.contact;

import androidx.lifecycle.Observer;

import app.sos.contact.binding.SosBinding;

public final class CountdownObserver implements Observer {
    public final SosMainFragment owner;

    public CountdownObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosMainFragment sosMainFragment = this.owner;
        Long l = (Long) obj;
        SosBinding sosBinding = sosMainFragment.binding;
        // String.valueOf on a null Long shows the text "null" instead of throwing.
        sosBinding.timerTextView.setText(String.valueOf(l));
    }
}
