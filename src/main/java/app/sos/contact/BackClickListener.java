package app.sos.contact;

import android.view.View;

/**
 * Sends a click to the host activity's back handling. requireActivity throws if the fragment is
 * detached.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ContactsFragment fragment;

    public BackClickListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactsFragment contactsFragment = this.fragment;
        contactsFragment.requireActivity().onBackPressed();
    }
}
