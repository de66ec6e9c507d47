/*
 * Cancel-button handler that cancels the dialog. This reaches the install fragment's onCancel,
 * which ends the don flow.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel-button callback for install dialog */
final class InstallCancelListener implements DialogInterface.OnClickListener {
  public InstallCancelListener() {
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.cancel();
  }
}
