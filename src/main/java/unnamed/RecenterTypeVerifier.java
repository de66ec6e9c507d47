/*
 * Checks recenter type numbers for RecenterEvent's schema: a number passes exactly when forNumber
 * maps it to a constant.
 */
package unnamed;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;

/** Used by RecenterEvent: accepts the numbers of Session$RecenteredState$Type. */
final class RecenterTypeVerifier implements EnumVerifier {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    static final EnumVerifier INSTANCE = new RecenterTypeVerifier();

    private RecenterTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return Session$RecenteredState$Type.forNumber(number) != null;
    }
}
