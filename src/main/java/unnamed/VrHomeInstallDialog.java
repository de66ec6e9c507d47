/*
 * Dialog fragment that prompts the user to install the VR home app. OK is handled by
 * OpenPlayStoreListener and cancel by CancelInstallListener. Cancellation can come from the
 * button, the back key or OpenPlayStoreListener's fallback. It reaches onCancel, which finishes
 * the host DonPrepareActivity with RESULT_CANCELED.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

public final class VrHomeInstallDialog extends DialogFragment
{
    private final DialogInterface.OnClickListener openStoreListener;
    
    /**
     * One listener instance is created per fragment and reused each time onCreateDialog builds the
     * dialog.
     */
    public VrHomeInstallDialog() {
        this.openStoreListener = (DialogInterface.OnClickListener)new OpenPlayStoreListener(this);
    }
    
    public Dialog onCreateDialog(final Bundle bundle) {
        final AlertDialog dialog = new AlertDialog.Builder(this.getActivity(), AnimatorConfig.dialogTheme).setTitle(StringIds.vrHomeInstallTitle).setMessage(StringIds.vrHomeInstallMessage).setPositiveButton(android.R.string.ok, this.openStoreListener).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener)new CancelInstallListener()).create();
        // Outside touches are ignored, so the prompt ends only through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        DonPrepareActivity.disableTouchModal((Dialog)dialog);
        return (Dialog)dialog;
    }

    public void onCancel(final DialogInterface dialogInterface) {
        if (this.getActivity() != null) {
            DonPrepareActivity.finishWithResult((DonPrepareActivity)this.getActivity(), Activity.RESULT_CANCELED);
        }
    }
}
