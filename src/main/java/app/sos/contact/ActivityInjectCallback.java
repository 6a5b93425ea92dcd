/*
 * Performs one-time member injection of the SOS activity once its context becomes available,
 * through the owner's generated component cast to SosActivityInjector.
 */
package app.sos.contact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import br.com.cybenia.obasos.feature.sos.SosActivity;

public class ActivityInjectCallback implements OnContextAvailableListener {
    public final SosActivityBase owner;

    public ActivityInjectCallback(SosActivityBase activity) {
        this.owner = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // inject only once
        if (!owner.injected) {
            // The owner must be a SosActivity, or the cast below throws ClassCastException.
            owner.injected = true;
            ((SosActivityInjector) owner.generatedComponent()).inject((SosActivity) owner);
        }
    }
}
