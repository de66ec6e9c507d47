/*
 * Runs the activity's secondaryAction as read at click time, so reassigning that field later
 * changes what the button does.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.settings.RequestFeatureActivity;

public final class SecondaryActionListener implements DialogInterface.OnClickListener {
    private final RequestFeatureActivity activity;

    public SecondaryActionListener(RequestFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.secondaryAction.run();
    }
}
