package app.sos.contact;

import androidx.lifecycle.Observer;

import app.tutorial.ui.OneShotEvent;

public final class ResultObserver implements Observer {
    public final SosContactsFragment fragment;

    public ResultObserver(SosContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosContactsFragment contactsFragment = this.fragment;
        // Passes the event's content to onResult. Content that is not an Integer throws
        // ClassCastException.
        contactsFragment.onResult((Integer) ((OneShotEvent) obj).takeContent());
    }
}
