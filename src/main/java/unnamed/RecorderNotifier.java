/*
 * Shows the recorder's user-visible notifications through a status notifier and one shared
 * notification builder created with the recorder_2d id. showError posts an error status item.
 * addViewAndShareActions wires a media URI into a builder as a tap-to-view intent plus a share
 * action, and callers such as FrameSaver then notify with that builder.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.app.RemoteInput;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RecorderNotifier {
    public final ServiceConfig statusNotifier;
    public final Context context;
    public final NotificationBuilder notificationBuilder;
    public final NotificationHelper notificationHelper;

    /**
     * The builder is configured once here and reused; callers set the title, text, icon and
     * actions on it before each notify.
     */
    public RecorderNotifier(Context context) {
        this.context = context;
        notificationHelper = new NotificationHelper(context);
        statusNotifier = new ServiceConfig(context);
        notificationBuilder = new NotificationBuilder(context, "recorder_2d");
        notificationBuilder.category = "msg";
        notificationBuilder.priority = 0;
        notificationBuilder.visibility = 0;
        notificationBuilder.applyDefaults();
    }

    /**
     * Tapping the notification opens the URI with the given MIME type in a new task. The share
     * action sends the same URI as a stream extra with that type. Both PendingIntents use request
     * code 0 and are told apart by their actions.
     */
    public static void addViewAndShareActions(NotificationBuilder notificationBuilder, Context context, Uri uri, String content, int icon) {
        final PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.VIEW").setDataAndType(uri, content).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
        final PendingIntent activity2 = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.SEND").setType(content).putExtra("android.intent.extra.STREAM", uri), 268435456);
        final ActionSpec actionSpec = new ActionSpec(icon, context.getString(R.string.recorder_share), activity2);
        notificationBuilder.contentIntent = activity;
        List<RemoteInput> arrayList = new ArrayList<RemoteInput>();
        List<RemoteInput> forbiddenTokens = new ArrayList<>();
        RemoteInput[] inputs = null;
        if (!arrayList.isEmpty()) {
            RemoteInput[] allInputs = arrayList.toArray(new RemoteInput[arrayList.size()]);
        }
        if (!forbiddenTokens.isEmpty()) {
            inputs = forbiddenTokens.toArray(new RemoteInput[forbiddenTokens.size()]);
        }
        // The action takes the spec's icon, title and intent; inputs stays null because no remote
        // inputs were added.
        final NotificationAction notificationAction = new NotificationAction(actionSpec.icon, actionSpec.title, actionSpec.intent, actionSpec.extras, inputs, actionSpec.allowGeneratedReplies, actionSpec.semanticAction, null, null, null);
        notificationBuilder.actions.add(notificationAction);
    }

    public final void showErrorResource(int resID) {
        showError(context.getString(resID));
    }

    /**
     * The message becomes the notification text under the generic error title and is posted as
     * status item 8.
     */
    public final void showError(String data) {
        final String message = String.valueOf(data);
        Log.e("RecorderNotifier", (message.length() != 0) ? ".showError ".concat(message) : new String(".showError "));
        final NotificationConfig notificationConfig = new NotificationConfig(context.getString(R.string.recorder_error_ongoing_body), data, 2);
        notificationConfig.iconResId = R.drawable.quantum_ic_error_white_24;
        statusNotifier.post(8, notificationConfig);
    }
}
