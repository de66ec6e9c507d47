/*
 * Produces ClientSettings and fills in a DefaultStrategy and the main looper for any value left
 * unset.
 */
package unnamed;

import android.os.Looper;

public final class Builder {

    private Looper looper;

    public CallbackStrategy strategy;

    public final ClientSettings build() {
        // use default if not explicitly provided
        if (strategy == null) {
            // The defaults are stored back into the builder, so a second build reuses the same
            // strategy instance.
            strategy = new DefaultStrategy();
        }
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        return new ClientSettings(strategy, looper);
    }
}
