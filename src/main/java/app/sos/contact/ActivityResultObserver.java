/*
 * Turns tutorial mode on in the main fragment when a launched activity returns RESULT_OK. Any
 * other result code, including a cancellation, leaves the fragment unchanged.
 */
package app.sos.contact;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultObserver implements ActivityResultCallback<ActivityResult> {
    public final SosMainFragment owner;

    public ActivityResultObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            owner.updateTutorialMode(true);
        }
    }
}
