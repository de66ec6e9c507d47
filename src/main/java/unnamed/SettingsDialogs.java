package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.google.vr.vrcore.R;

/** Dialogs of the settings screens, in the settings' alert dialog theme. */
final class SettingsDialogs {
    private SettingsDialogs() {}

    static AlertDialog.Builder newBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.V66_Theme_VRCore_Dialog_Alert);
    }
}
