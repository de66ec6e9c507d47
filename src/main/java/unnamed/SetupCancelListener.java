/*
 * Cancel-button handler for the setup dialog. Cancelling reaches
 * DaydreamSetupDialogFragment.onCancel, which ends the don flow.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel-button callback for setup dialog */
final class SetupCancelListener implements DialogInterface.OnClickListener {
  public SetupCancelListener() {
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }
}
