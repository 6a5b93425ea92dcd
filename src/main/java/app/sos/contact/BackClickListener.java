/*
 * Click handler that hands a tap to the host activity's back handling. requireActivity throws if
 * the fragment has no activity.
 */
package app.sos.contact;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SosContactsFragment fragment;

    public BackClickListener(SosContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
