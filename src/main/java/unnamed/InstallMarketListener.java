/*
 * OK-button handler for the install dialog. It opens the store details page for the Daydream home
 * package and reads the fragment's activity at click time.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** OK button callback for install dialog */
final class InstallMarketListener implements DialogInterface.OnClickListener {
  final DaydreamInstallDialogFragment fragment;
  
  public InstallMarketListener(DaydreamInstallDialogFragment fragment) {
    this.fragment = fragment;
  }
  
 /** Try to launch the market pane. */
        @Override
        public void onClick(DialogInterface dialog, int i) {
          DaydreamInstallDialogFragment fragment = this.fragment;
          // Does nothing once the fragment is detached from its activity.
          if (fragment.getActivity() != null) {
            try {
              Intent intent =
                  new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.vr.home"));
              // AlertDialog buttons dismiss rather than cancel, so on success onCancel is not
              // called and the don flow is left running.
              fragment.getActivity().startActivity(intent);
    
            } catch (ActivityNotFoundException e) {
              // When no app handles market links, a toast is shown and the dialog is cancelled.
              // That ends the don flow through the fragment's onCancel.
              Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.finsky_not_found, Toast.LENGTH_LONG)
                  .show();
              dialog.cancel();
            }
          }
        }
      }
