/*
 * Opens the market: details page for the VrCore package. If nothing handles the URI, it shows a
 * long toast and cancels the dialog, so VrCoreUpdateDialog.onCancel finishes the
 * DonPrepareActivity with result 0.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Open Play store to download VrCore.
 */
final class VrCoreMarketListener implements DialogInterface.OnClickListener {
    private VrCoreUpdateDialog fragment;

    VrCoreMarketListener(VrCoreUpdateDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.google.vr.vrcore"));

                this.fragment.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                        StringIds.marketNotFound, 1).show();
                // Cancel is used rather than dismiss, so the hosting activity is finished instead
                // of staying behind a closed dialog.
                dialogInterface.cancel();
            }
        }
    }
}
