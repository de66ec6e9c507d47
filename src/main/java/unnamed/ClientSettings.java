/*
 * Holds the immutable pair of callback strategy and looper that a client runs with. DEFAULT uses a
 * DefaultStrategy and the main looper.
 */
package unnamed;

import android.os.Looper;

/**
 * Client general configuration
 */
public final class ClientSettings {

    public static final ClientSettings DEFAULT = new Builder().build();

    public final CallbackStrategy strategy;

    public final Looper looper;

    public ClientSettings(CallbackStrategy strategy, Looper looper) {
        this.strategy = strategy;
        this.looper = looper;
    }
}
