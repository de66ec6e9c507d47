/*
 * Button listener that finishes the given request activity, closing the whole screen rather than
 * only the dialog, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.settings.RequestFeatureActivity;

public final class DismissListener2 implements DialogInterface.OnClickListener {
    private final RequestFeatureActivity activity;

    public DismissListener2(RequestFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
