/*
 * OK-button handler for the OTA dialog. It starts the PAIR_DON action with extraAutoRetryCount set
 * to 1, and the result comes back to the activity under request code 2002.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

/** OK-button callback for OTA update dialog */
final class PairDonClickListener implements DialogInterface.OnClickListener {
  final OtaUpdateDialogFragment fragment;

  public PairDonClickListener(OtaUpdateDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (fragment.getActivity() != null) {
      Intent intent = new Intent("com.google.intent.action.vr.controller.PAIR_DON");
      intent.putExtra("extraAutoRetryCount", 1);
      // Limiting the intent to the activity's own package means only this app can resolve the
      // action.
      intent.setPackage(fragment.getActivity().getPackageName());
      fragment.getActivity().startActivityForResult(intent, 2002);
    }
  }
}
