package unnamed;

import javax.inject.Provider;

public final class ControllerFactory2 implements Provider {
    @Override
    public final Object create() {
        return new VrActivityTracker2();
    }
}
