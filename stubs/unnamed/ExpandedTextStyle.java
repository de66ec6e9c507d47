// Stand-in for the maker's support-library big-text notification style (NotificationCompat's
// BigTextStyle, kept here under its lost name), which may not be fetched. NotificationBuilder
// applies it through the platform's Notification.BigTextStyle.
package unnamed;

public class ExpandedTextStyle {
    CharSequence bigText;

    /** The builder argument is unused; NotificationBuilder.setStyle attaches the style. */
    public ExpandedTextStyle(NotificationBuilder builder) {
    }

    public ExpandedTextStyle setBigText(CharSequence text) {
        this.bigText = text;
        return this;
    }
}
