/*
 * Cancels the dialog on any button press and ignores which button it was.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
