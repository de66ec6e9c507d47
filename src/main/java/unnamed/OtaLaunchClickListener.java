/*
 * Positive-button handler for OtaPromptDialog that starts OtaActivity with the MAC string as its
 * "mac" extra. It uses request code 3003, so the host activity's result callback can tell this
 * launch apart. It does nothing when the dialog is detached from its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr.vrcore.daydream.OtaActivity;

final class OtaLaunchClickListener implements DialogInterface.OnClickListener
{
    private OtaPromptDialog dialog;
    private String mac;

    OtaLaunchClickListener(final OtaPromptDialog dialog, final String mac) {
        this.dialog = dialog;
        this.mac = mac;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.dialog.getActivity() != null) {
            final String value = String.valueOf(mac);
            if (value.length() != 0) {
                "Launching OTA w/ MAC: ".concat(value);
            } else {
                new String("Launching OTA w/ MAC: ");
            }
            final Intent intent = new Intent(this.dialog.getActivity(), OtaActivity.class);
            intent.putExtra("mac", mac);
            this.dialog.getActivity().startActivityForResult(intent, 3003);
        }
    }

}
