// Stand-in for the alert dialog of the maker's support library (AppCompat's AlertDialog), which
// may not be fetched: a platform alert dialog built from a DialogBuilder's parameters.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog extends AlertDialog {
    MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    void apply(DialogBuilder.Params params) {
        setTitle(params.title);
        setMessage(params.message);
        if (params.positiveButtonText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        setCancelable(params.cancelable);
    }
}
