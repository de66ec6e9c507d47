package unnamed;

/**
 * What a VrCore notification shows: title, text and level (2 default channel, 3 critical), with
 * the small icon to use; prepare() fills in what the caller left unset.
 */
public final class NotificationConfig {
    public final String title;
    public final String text;
    public final int level;
    public int iconResId;

    public NotificationConfig(String title, String text, int level) {
        this.title = title;
        this.text = text;
        this.level = level;
    }

    /** An unset icon becomes the app's notification icon. */
    public final void prepare() {
        if (this.iconResId == 0) {
            this.iconResId = com.google.vr.vrcore.R.drawable.ic_notification;
        }
    }
}
