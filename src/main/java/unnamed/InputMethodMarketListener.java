/*
 * Opens the store page for the input method package through a market: URI. If no app handles the
 * URI, it shows a toast, dismisses the dialog, and reruns the preflight checks with
 * skipKeyboardCheck set on the DonPrepareActivity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.vr.vrcore.daydream.DonPrepareActivity;

/**
 * Open Play store to download the Input Method.
 */
final class InputMethodMarketListener implements DialogInterface.OnClickListener {
    private InputMethodDialog fragment;

    InputMethodMarketListener(InputMethodDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.google.android.vr.inputmethod"));

                this.fragment.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(),
                        StringIds.marketNotFound, 1).show();
                // dismiss, unlike cancel, does not call the fragment's onCancel, so the activity
                // stays open for the rerun. The flag is set before runPreflightChecks so that the
                // rerun sees it.
                dialogInterface.dismiss();
                ((DonPrepareActivity) this.fragment.getActivity()).skipKeyboardCheck = true;
                ((DonPrepareActivity) this.fragment.getActivity()).runPreflightChecks();
            }
        }
    }
}
