/*
 * Value object pairing a status-bar notification with an app name, a boolean flag and an optional
 * group, with equals, hashCode and toString written field by field. The constructor rejects a null
 * notification but stores the other values unchecked. Accessor names differ from the fields:
 * getPackageName returns appName and isGroupSummary returns actionable, and equality is checked
 * through those NotificationBase accessors.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

public class NotificationData extends NotificationBase {
    public final NotificationGroup group;
    public final StatusBarNotification statusBarNotification;
    public final boolean actionable;
    private final String appName;

    /**
     * Declared final, so subclasses such as GroupSummaryNotificationData share this equality and
     * their cached state never affects it.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof NotificationBase) {
            NotificationBase other = (NotificationBase) o;
            // The other side is read through its accessors, so any NotificationBase returning the
            // same four values compares equal from this side.
            if (this.statusBarNotification.equals(other.getStatusBarNotification())) {
                String appName = this.appName;
                // Null app names and null groups match only null; non-null values use their own
                // equals.
                if (appName == null) {
                    if (other.getPackageName() != null) {
                        return false;
                    }
                } else if (!appName.equals(other.getPackageName())) {
                    return false;
                }

                // The own actionable flag is matched against the other's isGroupSummary, which for
                // NotificationData returns its actionable field.
                if (this.actionable == other.isGroupSummary()) {
                    NotificationGroup group = this.group;
                    if (group == null) {
                        if (other.getNotificationGroup() == null) {
                            return true;
                        }
                    } else if (group.equals(other.getNotificationGroup())) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int notificationHash = this.statusBarNotification.hashCode();
        String appName = this.appName;
        int appNameHash;
        if (appName == null) {
            appNameHash = 0;
        } else {
            appNameHash = appName.hashCode();
        }

        int actionableHash;
        if (this.actionable) {
            actionableHash = 1231;
        } else {
            actionableHash = 1237;
        }

        NotificationGroup group = this.group;
        int groupHash;
        if (group != null) {
            groupHash = group.hashCode();
        } else {
            groupHash = 0;
        }

        // Folds the four hashes with the multiplier 1000003, letting int overflow wrap. Booleans
        // hash to 1231 and 1237 like Boolean.hashCode, and null fields hash to 0. Because it uses
        // the same four fields as equals, equal objects get equal hashes.
        return ((((notificationHash ^ 1000003) * 1000003 ^ appNameHash) * 1000003 ^ actionableHash) * 1000003)
                ^ groupHash;
    }

    @Override
    public final String toString() {
        String notification = String.valueOf(this.statusBarNotification);
        String appName = this.appName;
        boolean actionable = this.actionable;
        String group = String.valueOf(this.group);
        // Initial capacity only: 78 is the 73 characters of fixed label text plus 5 for "false". A
        // null app name or group is counted as the 4 characters of "null".
        StringBuilder builder = new StringBuilder(
                notification.length() + 78 + String.valueOf(appName).length() + group.length());
        builder.append("NotificationData{statusBarNotification=");
        builder.append(notification);
        builder.append(", appName=");
        builder.append(appName);
        builder.append(", isActionable=");
        builder.append(actionable);
        builder.append(", group=");
        builder.append(group);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final StatusBarNotification getStatusBarNotification() {
        return this.statusBarNotification;
    }

    @Override
    public final String getPackageName() {
        return this.appName;
    }

    @Override
    public final boolean isGroupSummary() {
        return this.actionable;
    }

    @Override
    public final NotificationGroup getNotificationGroup() {
        return this.group;
    }

    public NotificationData(StatusBarNotification statusBarNotification, String appName, boolean actionable,
            NotificationGroup group) {
        // A null notification throws NullPointerException with a fixed message before any field is
        // set.
        if (statusBarNotification != null) {
            this.statusBarNotification = statusBarNotification;
            this.appName = appName;
            this.actionable = actionable;
            this.group = group;
        } else {
            throw new NullPointerException("Null statusBarNotification");
        }
    }
}
