package app.sos.contact;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultObserver implements ActivityResultCallback {
    public final SosMainFragment owner;

    public ActivityResultObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any result other than OK leaves tutorial mode unchanged.
        SosMainFragment sosMainFragment = this.owner;
        ActivityResult aVar = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK
        if (aVar.getResultCode() == -1) {
            sosMainFragment.updateTutorialMode(true);
        }
    }
}
