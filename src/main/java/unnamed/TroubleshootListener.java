/*
 * Starts VrDaydreamTroubleshootingActivity from the hosting activity with an explicit intent. That
 * class is in ActivityLifecycleTracker's list, so while the troubleshooting screen is resumed the
 * tracker calls enterDon, and when it pauses the tracker calls pauseDon.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr.vrcore.daydream.VrDaydreamTroubleshootingActivity;

/**
 * Opens the troubleshooting activity.
 */
final class TroubleshootListener implements DialogInterface.OnClickListener {
    private TroubleshootDialog fragment;

    TroubleshootListener(TroubleshootDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent(this.fragment.getActivity(),
                    VrDaydreamTroubleshootingActivity.class);

            this.fragment.getActivity().startActivity(intent);
        }
    }
}
