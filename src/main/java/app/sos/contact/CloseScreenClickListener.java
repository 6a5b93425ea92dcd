package app.sos.contact;

import android.view.View;

/**
 * Forwards every click to closeScreen and ignores which view was clicked.
 */
public final class CloseScreenClickListener implements View.OnClickListener {
    public final SosContactConfigurationFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.closeScreen();
    }

    public CloseScreenClickListener(SosContactConfigurationFragment fragment) {
        this.fragment = fragment;
    }
}
