/*
 * Cancel-button handler for the OTA dialog. Cancelling reaches OtaUpdateDialogFragment.onCancel,
 * which ends the don flow.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel-button callback for OTA update dialog */
final class OtaCancelListener implements DialogInterface.OnClickListener {
  public OtaCancelListener() {
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }
}
