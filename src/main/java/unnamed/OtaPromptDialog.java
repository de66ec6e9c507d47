/*
 * Dialog fragment that asks whether to start an OTA update for the device whose MAC arrives in the
 * "mac" argument. OK launches OtaActivity through OtaLaunchClickListener. The cancel button, or
 * any other cancellation, ends in onCancel, which finishes the host activity with RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class OtaPromptDialog extends DialogFragment
{
    public Dialog onCreateDialog(final Bundle bundle) {
        // A missing "mac" key gives null, which is passed on to OtaActivity unchanged.
        final String mac = this.getArguments().getString("mac");
        final AlertDialog dialog = new AlertDialog.Builder(this.getActivity(), AnimatorConfig.dialogTheme).setTitle(StringIds.otaPromptTitle).setMessage(StringIds.otaPromptMessage).setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener)new OtaLaunchClickListener(this, mac)).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)new CancelDialogListener()).create();
        // Outside touches do not cancel, so the prompt ends only through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal((Dialog)dialog);
        return (Dialog)dialog;
    }

    /**
     * The cast requires the host activity to be a DonPrepareActivity.
     */
    public void onCancel(final DialogInterface dialogInterface) {
        if (this.getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity)this.getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
