/*
 * OK-button handler for the setup dialog. It tries two setup actions in turn against the Daydream
 * home package, then falls back to the store details page. A successful tryLaunchSetup cancels the
 * don flow itself, so this handler only deals with the fallback.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** OK button callback for setup dialog */
final class SetupMarketListener implements DialogInterface.OnClickListener {
  final DaydreamSetupDialogFragment fragment;
  
  public SetupMarketListener(DaydreamSetupDialogFragment fragment) {
    this.fragment = fragment;
  }
  
  /** Try to launch Daydream Home setup flow, fall back to the market pane. */
        @Override
        public void onClick(DialogInterface dialog, int buttonId) {
          DaydreamSetupDialogFragment fragment = this.fragment;
          if (fragment.getActivity() != null) {
            // The home package is looked up from the activity at click time.
            String daydreamHomePackage = DaydreamHelper.getHomePackageOrDefault(fragment.getActivity());
            // The second action is tried only if the first throws a security or activity-not-found
            // error. Either success stops the chain.
            if (!fragment.tryLaunchSetup(daydreamHomePackage, "com.google.android.apps.vr.home.DAYDREAM_APP_SETUP")
                && !fragment.tryLaunchSetup(daydreamHomePackage, "android.intent.action.DAYDREAM_APP_SETUP")) {
              try {
                Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.vr.home"));
                fragment.getActivity().startActivity(intent);
    
              } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.finsky_not_found, Toast.LENGTH_LONG)
                  .show();
                // Cancelling triggers the fragment's onCancel, which ends the don flow.
                dialog.cancel();
              }
            }
          }
        }
      }
