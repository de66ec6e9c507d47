/*
 * Positive-button handler for VrHomeInstallDialog that opens the app-store details page for the
 * package named in the market URI. If no activity can handle that URI, it shows a long toast and
 * cancels the dialog, which runs the fragment's cancel path. It does nothing once the fragment is
 * detached from its activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class OpenPlayStoreListener implements DialogInterface.OnClickListener
{
    private VrHomeInstallDialog fragment;

    OpenPlayStoreListener(final VrHomeInstallDialog fragment) {
        this.fragment = fragment;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.fragment.getActivity() != null) {
            try {
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.vr.home"));
                this.fragment.getActivity().startActivity(intent);
            }
            catch (ActivityNotFoundException ex) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), StringIds.storeUnavailableMessage, Toast.LENGTH_LONG).show();
                dialogInterface.cancel();
            }
        }
    }

}
