// Stand-in for the alert dialog builder of the maker's support library (AppCompat's
// AlertDialog.Builder), which may not be fetched: it gathers the dialog's parameters and builds a
// MessageDialog from them.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public class DialogBuilder {
    /** What the dialog will show; callers may set it directly. */
    public static final class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public boolean cancelable = true;

        Params(Context context) {
            this.context = context;
        }
    }

    public final Params params;
    private final int theme;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        this.theme = theme;
        this.params = new Params(theme == 0 ? context : new ContextThemeWrapper(context, theme));
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public MessageDialog create() {
        MessageDialog dialog = new MessageDialog(params.context, theme);
        dialog.apply(params);
        return dialog;
    }
}
