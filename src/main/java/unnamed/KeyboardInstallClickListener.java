/*
 * Positive button of KeyboardInstallDialogFragment that opens the market details URI for the input
 * method package named in the URI. If no activity handles that URI, it shows a long toast,
 * dismisses the dialog, marks the keyboard check as skipped on the host DonPrepareActivity and
 * reruns the preflight checks.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class KeyboardInstallClickListener implements DialogInterface.OnClickListener {
    final KeyboardInstallDialogFragment fragment;

    public KeyboardInstallClickListener(KeyboardInstallDialogFragment keyboardInstallDialogFragment) {
        this.fragment = keyboardInstallDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        if (this.fragment.getActivity() != null) {
            try {
                this.fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.vr.inputmethod")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), 2131755313, 1).show();
                // Dismissing rather than cancelling keeps onCancel from ending the don. The flag
                // is set before runPreflightChecks so the rerun can read it.
                dialog.dismiss();
                ((DonPrepareActivity) this.fragment.getActivity()).keyboardCheckSkipped = true;
                ((DonPrepareActivity) this.fragment.getActivity()).runPreflightChecks();
            }
        }
    }
}
