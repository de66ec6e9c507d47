/*
 * Wraps a themed alert dialog builder and wires its buttons late. The factory methods fill the
 * title, message and button labels; callers then set the public listener fields; show attaches
 * only the buttons whose listener is set, then creates and shows the dialog. A listener assigned
 * after show has no effect on a dialog already shown.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Builds and displays a simple dialog with optional negative and positive buttons.
 */
public final class ErrorDialogBuilder {
    private final AlertDialog.Builder builder;
    private final String negativeText;
    private final String positiveText;
    /**
     * Callers assign these after creation. A button appears only if its listener is non-null when
     * show runs.
     */
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;

    private ErrorDialogBuilder(AlertDialog.Builder builder, String negativeText, String positiveText) {
        this.builder = builder;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    /**
     * All four int arguments are string resource ids, resolved at once; the dialog is cancelable,
     * so the back key dismisses it.
     */
    public static ErrorDialogBuilder createDialog(Context context, int title, int message, int negativeButton, int positiveButton) {
        return new ErrorDialogBuilder(
                new AlertDialog.Builder(context, R.style.ErrorDialogTheme)
                        .setTitle(context.getString(title))
                        .setMessage(context.getString(message))
                        .setCancelable(true),
                context.getString(negativeButton),
                context.getString(positiveButton));
    }

    /**
     * Logs the message and uses it both as the dialog body and as the positive button label; the
     * title comes from the default error title resource.
     */
    public static ErrorDialogBuilder createErrorDialog(Context context, String errorMessage) {
        Log.e("RequestFeatureActivity", errorMessage);
        return new ErrorDialogBuilder(
                new AlertDialog.Builder(context, R.style.ErrorDialogTheme)
                        .setTitle(context.getString(R.string.default_error_title))
                        .setMessage(errorMessage)
                        .setCancelable(true),
                /*negativeText=*/ null,
                errorMessage);
    }

    public final void show() {
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        builder.create().show();
    }
}
