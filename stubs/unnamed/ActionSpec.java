// Stand-in for the maker's support-library notification action builder (NotificationCompat's
// Action.Builder, kept here under a readable name), which may not be fetched. Holds what the app's
// callers read to build a NotificationAction.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public final class ActionSpec {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras = new Bundle();
    public boolean allowGeneratedReplies = true;
    public int semanticAction;

    public ActionSpec(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
