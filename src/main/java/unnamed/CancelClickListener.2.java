package unnamed;

import android.content.DialogInterface;

/** OnClickListener that cancels (dismisses) the current dialog. */
final class CancelClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Uses cancel rather than dismiss so the fragment's onCancel runs and finishes the activity.
    dialog.cancel();
  }
}
