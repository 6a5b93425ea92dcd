/*
 * Runs member injection for the contacts activity the first time its context becomes available;
 * the injected flag makes later callbacks do nothing.
 */
package app.sos.contact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import br.com.cybenia.obasos.feature.sos.SosContactsActivity;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final SosContactsActivityBase activity;

    public ContextAvailableListener(SosContactsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Both casts assume the activity is a SosContactsActivity and its component implements
        // SosContactsActivityInjector.
        if (!activity.injected) {
            activity.injected = true;
            ((SosContactsActivityInjector) activity.generatedComponent()).inject((SosContactsActivity) activity);
        }
    }
}
