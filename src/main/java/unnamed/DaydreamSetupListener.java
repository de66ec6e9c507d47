/*
 * Handles the OK button of DaydreamSetupDialog by trying two launches in order. The first is the
 * setup action aimed at the VR home package from getVrHomePackageOrDefault. If that fails, the
 * second is a market: details page for the home app. If neither can start, a toast is shown and
 * the dialog is cancelled, which finishes the DonPrepareActivity through the dialog's onCancel.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class DaydreamSetupListener implements DialogInterface.OnClickListener {
    private DaydreamSetupDialog fragment;
    DaydreamSetupListener(DaydreamSetupDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.getActivity() != null) {
            String vrHomePackageName = DaydreamHomeUtils.getVrHomePackageOrDefault(fragment.getActivity());

            try {
                Intent setupIntent = new Intent("android.intent.action.DAYDREAM_APP_SETUP");

                setupIntent.setPackage(vrHomePackageName);
                // Starts the setup screen in its own task. If an instance already exists in that
                // task, the activities above it are cleared instead of stacking a new copy.
                setupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.getActivity().startActivity(setupIntent);
                // got DAYDREAM_APP_SETUP working so return here
                return;
            } catch (SecurityException securityException) {
                // A SecurityException is logged, while a missing handler falls through silently.
                // Both cases continue to the store fallback below.
                Log.e(DonPrepareActivity.TAG,
                        "Daydream setup not exported",
                        securityException);
            } catch (ActivityNotFoundException activityNotFoundException) {
            }

            // DAYDREAM_APP_SETUP action was not working, so open the Daydream app's store page
            try {
                Intent openAppIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.google.android.vr.home"));
                fragment.getActivity().startActivity(openAppIntent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // Duration 1 is Toast.LENGTH_LONG. Cancelling, not dismissing, is what routes the
                // dialog to onCancel and finishes the activity.
                Toast.makeText(fragment.getActivity().getApplicationContext(),
                        StringIds.marketNotFound, 1).show();
                dialogInterface.cancel();
            }
        }
    }
}
