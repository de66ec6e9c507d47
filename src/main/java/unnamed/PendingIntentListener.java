/*
 * Button listener holding an activity and a pending intent given at construction; a click passes
 * the intent to the activity's sendPendingIntent, which decides how it is sent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;

import com.google.vr.vrcore.settings.RequestFeatureActivity;

/** Click listener that sends a pending intent. */
public final class PendingIntentListener implements DialogInterface.OnClickListener {
    private final RequestFeatureActivity activity;
    private final PendingIntent pendingIntent;

    public PendingIntentListener(RequestFeatureActivity activity, PendingIntent pendingIntent) {
        this.activity = activity;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.sendPendingIntent(pendingIntent);
    }
}
