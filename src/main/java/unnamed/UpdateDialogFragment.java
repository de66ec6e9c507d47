/*
 * Builds an alert whose single button opens the update prompt for the host activity. Any
 * dismissal, by that button or by cancelling, then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.daydream.UpdatePromptActivity;

/** Asks the user to update VrCore; the host activity closes with the dialog. */
public final class UpdateDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.vrcore_update_dialog_title)
                .setMessage(R.string.vrcore_update_dialog_message)
                .setPositiveButton(R.string.vrcore_update_accept_button,
                        (dialog, which) -> UpdatePromptActivity.showUpdatePrompt(getActivity()))
                .create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // The fragment may already be detached when the dismissal arrives, so a null activity is
        // skipped.
        if (activity != null) {
            activity.finish();
        }
    }
}
