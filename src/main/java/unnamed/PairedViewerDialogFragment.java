/*
 * Builds a dialog naming the paired viewer. The name comes from the fragment arguments, is
 * formatted into the message text and is shown in bold, with an OK button that does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public final class PairedViewerDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String viewerName = this.getArguments().getString("com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME");
        String message = this.getActivity().getResources().getString(AnimatorRes.pairedViewerMessage, viewerName);
        SpannableStringBuilder converted = new SpannableStringBuilder(message);

        // indexOf finds the first occurrence, so if the template text contains the name earlier,
        // that earlier text is bolded. StyleSpan(1) is the bold style.
        int start = message.indexOf(viewerName);
        converted.setSpan(new StyleSpan(1), start, start + viewerName.length(), 18);
        DialogBuilder builder = new DialogBuilder(this.getActivity(), AnimatorRes.dialogTheme);

        int titleRes = AnimatorRes.pairedViewerTitle;
        builder.params.title = builder.params.context.getText(titleRes);

        return builder.setMessage(converted).setPositiveButton(android.R.string.ok, null).create();
    }
}
