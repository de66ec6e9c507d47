/*
 * On click, sets the see-through flag through the activity's VR settings and then runs the
 * activity's grant callback, so the callback runs after the flag is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.settings.RequestFeatureActivity;

public final class GrantListener implements DialogInterface.OnClickListener {
    private final RequestFeatureActivity activity;

    public GrantListener(RequestFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RequestFeatureActivity activity = this.activity;
        activity.vrSettings.enableSeeThroughFlag();
        activity.grantCallback.run();
    }
}
