/*
 * Creates a new AppCardDragController on each get call, using an event factory and a launcher
 * controller taken from the two injected providers.
 */
package unnamed;

import javax.inject.Provider;

public final class AppCardDragControllerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider layoutProvider;

    public AppCardDragControllerFactory(Provider contextProvider, Provider layoutProvider) {
        this.contextProvider = contextProvider;
        this.layoutProvider = layoutProvider;
    }

    @Override
    public final Object get() {
        // Both providers are cast to their concrete types, so passing any other Provider fails
        // with a ClassCastException here.
        EventFactory eventFactory = ((RegistryProvider) contextProvider).get();
        AppLauncherController launcherController = ((AppLauncherControllerProvider) layoutProvider).get();
        return new AppCardDragController(eventFactory, launcherController);
    }
}
