/*
 * Skip handler. It dismisses the dialog, which does not fire onCancel, so the activity stays open.
 * It then logs event 7259 on the DonPrepareActivity's eventLogger and reruns the preflight checks.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

final class SystemUpdateDismissListener implements DialogInterface.OnClickListener {
    private SystemUpdateDialog fragment;

    SystemUpdateDismissListener(SystemUpdateDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses before the attachment check, so the dialog closes even when no activity is
        // present.
        dialogInterface.dismiss();
        if (this.fragment.getActivity() != null) {
            DonPrepareActivity activity = (DonPrepareActivity) this.fragment.getActivity();
            activity.eventLogger.logEvent(7259);
            activity.runPreflightChecks();
        }
    }
}
