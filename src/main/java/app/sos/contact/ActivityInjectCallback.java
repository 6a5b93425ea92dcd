package app.sos.contact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import br.com.cybenia.obasos.feature.sos.SosActivity;

/**
 * Injects the owning activity once its context is available. The owner must be a SosActivity, or
 * the cast throws.
 */
public class ActivityInjectCallback implements OnContextAvailableListener {
    public final SosActivityBase owner;

    public ActivityInjectCallback(SosActivityBase hiltComponentActivity) {
        this.owner = hiltComponentActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SosActivityBase hiltComponentActivity = this.owner;
        // inject only once
        if (!hiltComponentActivity.injected) {
            // The flag is set before inject runs, so a repeated callback during injection cannot
            // inject twice.
            hiltComponentActivity.injected = true;
            ((SosActivityInjector) hiltComponentActivity.generatedComponent()).inject((SosActivity) hiltComponentActivity);
        }
    }
}
