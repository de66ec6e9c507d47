package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr.vrcore.settings.VrPermissionsActivity;

/**
 * To be used as an OnClickListener that starts the permissions activity for the supplied dialog
 * fragment.
 */
final class OpenPermissionsClickListener implements DialogInterface.OnClickListener {

  /**
   * The activity is looked up from the fragment at click time, not captured at construction.
   */
  private ExitConfirmDialogFragment fragment;

  /**
   * Creates a new listener that will open the {@link VrPermissionsActivity} in the context of the
   * supplied fragment.
   *
   * @param fragment the fragment to open the permissions activity for.
   */
  OpenPermissionsClickListener(ExitConfirmDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Null when the fragment is detached; the click then starts nothing.
    if (fragment.getActivity() != null) {
      fragment.getActivity().startActivity(
          new Intent(fragment.getActivity(), VrPermissionsActivity.class));
    }
  }
}
