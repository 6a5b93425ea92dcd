package app.sos.contact;

import android.view.View;

/**
 * Forwards every click to closeConfiguration and ignores which view was clicked.
 */
public final class ContactConfigClickListener implements View.OnClickListener {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.closeConfiguration();
    }

    public ContactConfigClickListener(SosContactConfigurationFragment contactsConfigurationFragment) {
        this.fragment = contactsConfigurationFragment;
    }
}
