/*
 * Groups notifications under one group key, with an optional summary and a map of children.
 * Equality, hashing and the text form use only keys: the child key set, the group key and the
 * summary's key.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Arrays;
import java.util.Objects;

/** Describes a group of notifications that share a group key. */
public final class NotificationGroup {
    public final String groupKey;
    public NotificationBase summary;
    public final ArrayMap children = new ArrayMap();

    public NotificationGroup(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Child values are ignored, so two groups with the same child keys but different child objects
     * are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NotificationGroup)) return false;
        NotificationGroup that = (NotificationGroup) obj;
        return Objects.equals(this.children.keySet(), that.children.keySet())
                && Objects.equals(this.groupKey, that.groupKey)
                && Objects.equals(this.getSummaryKey(), that.getSummaryKey());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.children.keySet(), this.groupKey, this.getSummaryKey());
    }

    /**
     * A missing summary yields null, which both Objects.equals and Objects.hash accept.
     */
    private final String getSummaryKey() {
        return summary == null ? null : summary.getKey();
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("{ groupKey=")
                .append(groupKey)
                .append(", summary=")
                .append(getSummaryKey())
                .append(", children=")
                .append(Arrays.toString(children.keySet().toArray()))
                .append(
                        "}")
                .toString();
    }
}
