package unnamed;

import com.google.vr.vrcore.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Displays dialog with OK option to allow users to launch Daydream setup. Cancels the setup flow if
 * the dialog is cancelled.
 */
public final class DaydreamSetupDialogFragment extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A new listener is created each time the dialog is built.
    DialogInterface.OnClickListener positiveListener = new SetupMarketListener(this);
    AlertDialog dialog =
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
            .setTitle(R.string.dialog_title_setup_daydream)
            .setMessage(R.string.dialog_message_setup_daydream)
            .setPositiveButton(android.R.string.ok, positiveListener)
            .setNegativeButton(android.R.string.cancel, new SetupCancelListener())
            .create();
    // Outside touches don't cancel; back still does and reaches onCancel.
    dialog.setCanceledOnTouchOutside(false);
    DonPrepareActivity.makeDialogSecure(dialog);
    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // The host activity must be a DonPrepareActivity, or the cast throws.
    if (getActivity() != null) {
      Log.i("DonPrepareActivity", "Don failure (Daydream setup canceled).");
      DonPrepareActivity.cancelDon(((DonPrepareActivity) getActivity()));
    }
  }

  /**
   * Tries to start the Daydream setup flow.
   *
   * @param daydreamDefaultPackage the package that should handle the setup action.
   * @param action the action to send to start the setup intent.
   * @return true if it was able to start the specified action.
   */
  public boolean tryLaunchSetup(final String daydreamDefaultPackage, String action) {
    try {
      Intent intent = new Intent(action);
      // Restricts resolution to the given package, so other apps handling the action are never
      // chosen.
      intent.setPackage(daydreamDefaultPackage);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Needs an attached activity; SetupMarketListener checks for one before calling.
      getActivity().startActivity(intent);

      Log.i("DonPrepareActivity", "Don failure (Daydream setup required).");
      // A started setup still ends the don flow here, before true is returned.
      DonPrepareActivity.cancelDon(((DonPrepareActivity) getActivity()));
      return true;
    } catch (SecurityException e) {
      // Thrown when the package's matching activity is not exported; the caller then tries the
      // next option.
      Log.e("DonPrepareActivity", "Daydream setup not exported", e);
      return false;
    } catch (ActivityNotFoundException e) {
      // No matching activity in the package; the caller then tries the next option.
      return false;
    }
  }
}
