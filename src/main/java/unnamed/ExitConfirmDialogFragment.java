package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Fragment representing an {@link AlertDialog} that gives the user the option of either opening
 * the permissions activity or cancelling, which finishes the hosting activity.
 */
public final class ExitConfirmDialogFragment extends DialogFragment {
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // OK opens the permissions activity. Cancel calls dialog.cancel(), which reaches onCancel
    // below and finishes the host activity.
    return new AlertDialog.Builder(getActivity(), ColorIds.alertDialogTheme)
        .setTitle(StringResources.exitDialogTitle)
        .setMessage(StringResources.exitDialogMessage)
        .setPositiveButton(android.R.string.ok, new OpenPermissionsClickListener(this))
        .setNegativeButton(android.R.string.cancel, new DialogCancelClickListener())
        .create();
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // The fragment may already be detached when the cancel arrives; in that case there is nothing
    // to finish.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
}
