/*
 * Supplies the recentered state for a given timestamp, with a force flag.
 */
package unnamed;

import com.google.vr.sdk.proto.Session$RecenteredState;

public interface RecenteredStateSource {
    Session$RecenteredState getRecenteredState(long timestamp, boolean force);
}
