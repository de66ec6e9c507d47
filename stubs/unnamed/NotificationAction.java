// Stand-in for the maker's support-library notification action (NotificationCompat's Action, kept
// here under a readable name), which may not be fetched. Turned into the platform's
// Notification.Action when the NotificationBuilder builds.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.graphics.drawable.Icon;
import android.os.Bundle;

/**
 * Holds a notification action's settings and turns them into a platform Notification.Action,
 * taking the icon as a resource of the given package and adding both remote-input arrays as
 * ordinary remote inputs.
 */
public final class NotificationAction {
    private final int icon;
    private final CharSequence title;
    private final PendingIntent intent;
    private final Bundle extras;
    private final RemoteInput[] remoteInputs;
    private final boolean allowGeneratedReplies;
    private final int semanticAction;
    private final RemoteInput[] dataOnlyRemoteInputs;
    private final Boolean contextual;
    private final Boolean authenticationRequired;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInput[] remoteInputs,
            boolean allowGeneratedReplies, int semanticAction, RemoteInput[] dataOnlyRemoteInputs, Boolean contextual,
            Boolean authenticationRequired) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.contextual = contextual;
        this.authenticationRequired = authenticationRequired;
    }

    Notification.Action toPlatformAction(String packageName) {
        Notification.Action.Builder builder = new Notification.Action.Builder(
                icon != 0 ? Icon.createWithResource(packageName, icon) : null, title, intent);
        if (extras != null) {
            builder.addExtras(extras);
        }
        if (remoteInputs != null) {
            for (RemoteInput input : remoteInputs) {
                builder.addRemoteInput(input);
            }
        }
        if (dataOnlyRemoteInputs != null) {
            for (RemoteInput input : dataOnlyRemoteInputs) {
                builder.addRemoteInput(input);
            }
        }
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
        builder.setSemanticAction(semanticAction);
        if (contextual != null) {
            builder.setContextual(contextual);
        }
        if (authenticationRequired != null) {
            builder.setAuthenticationRequired(authenticationRequired);
        }
        return builder.build();
    }
}
