/*
 * Button listener that starts, from the given activity, the intent DaydreamHelper.createHomeIntent
 * builds for that activity; the dialog itself is not dismissed or cancelled here.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.settings.RequestFeatureActivity;

/**
 * Click listener that starts the Daydream home intent.
 */
public final class FeatureSettingsClickListener implements DialogInterface.OnClickListener {
    private final RequestFeatureActivity activity;

    public FeatureSettingsClickListener(RequestFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RequestFeatureActivity activity = this.activity;
        activity.startActivity(DaydreamHelper.createHomeIntent(activity));
    }
}
