/*
 * Single shared comparator that orders AppInfoEntry objects by their c field, largest value first.
 */
package unnamed;

import java.util.Comparator;

final class TimestampComparator implements Comparator {
    static final Comparator INSTANCE = new TimestampComparator();

    private TimestampComparator() {
    }

    // Orders entries by descending access time.
    @Override
    public final int compare(Object o1, Object o2) {
        AppInfoEntry entry1 = (AppInfoEntry)o1;
        AppInfoEntry entry2 = (AppInfoEntry)o2;
        long time2 = entry2.c;
        long time1 = entry1.c;
        // Compares with < and == instead of subtracting, so large long values cannot overflow the
        // int result. For example, comparing an entry with c 9 to one with c 5 returns -1, so the
        // entry with 9 sorts first.
        if (time2 < time1) {
            return -1;
        }
        if (time2 == time1) {
            return 0;
        }
        return 1;
    }
}
