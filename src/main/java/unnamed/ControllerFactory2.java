/*
 * Provider that returns a new VrActivityTracker2 on each get call.
 */
package unnamed;

import javax.inject.Provider;

public final class ControllerFactory2 implements Provider {
    @Override
    public final Object get() {
        return new VrActivityTracker2();
    }
}
