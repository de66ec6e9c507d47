/*
 * Dialog fragment offering an OTA update during don preparation. OK starts the don pairing
 * activity through PairDonClickListener. The Cancel button, back or any other cancellation reaches
 * onCancel, which cancels the don flow on the hosting DonPrepareActivity.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Displays dialog with OK option to allow users to perform OTA update. Cancels the setup flow if
 * the dialog is cancelled.
 */
public final class OtaUpdateDialogFragment extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The OK button dismisses without cancelling, so the don flow goes on and the pairing result
    // returns to the activity under request code 2002.
    AlertDialog dialog =
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
            .setTitle(R.string.dialog_title_ota_update)
            .setMessage(R.string.dialog_message_ota_update)
            .setPositiveButton(android.R.string.ok, new PairDonClickListener(this))
            .setNegativeButton(android.R.string.cancel, new OtaCancelListener())
            .create();
    // Outside touches don't cancel, so only an explicit action can end the flow.
    dialog.setCanceledOnTouchOutside(false);
    DonPrepareActivity.makeDialogSecure(dialog);
    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // Skipped when the fragment is detached. The cast assumes a DonPrepareActivity host.
    if (getActivity() != null) {
      Log.i("DonPrepareActivity", "Don failure (Ota dialog canceled).");
      DonPrepareActivity.cancelDon(((DonPrepareActivity) getActivity()));
    }
  }
}
