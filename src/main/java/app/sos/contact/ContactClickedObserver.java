package app.sos.contact;

import androidx.lifecycle.Observer;

import app.tutorial.ui.OneShotEvent;

public final class ContactClickedObserver implements Observer<OneShotEvent<Integer>> {
    public final SosContactsFragment fragment;

    public ContactClickedObserver(SosContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onChanged(OneShotEvent<Integer> event) {
        // Passes the event's content to onContactClicked. Content that is not an Integer throws
        // ClassCastException.
        fragment.onContactClicked(event.takeContent());
    }
}
