/*
 * Creates a new HomePresenter on each get call, from quick settings, the notification tray, the
 * launcher controller and the event factory supplied by four providers.
 */
package unnamed;

import javax.inject.Provider;

public final class HomePresenterFactory implements Provider {
    private final Provider headerProvider;
    private final Provider contentProvider;
    private final Provider layoutProvider;
    private final Provider contextProvider;

    public HomePresenterFactory(Provider headerProvider, Provider contentProvider, Provider layoutProvider, Provider contextProvider) {
        this.headerProvider = headerProvider;
        this.contentProvider = contentProvider;
        this.layoutProvider = layoutProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each provider's result, or the provider itself, is cast to a concrete type, so a wrongly
        // typed binding fails here with a ClassCastException.
        QuickSettingsPanel quickSettingsPanel = (QuickSettingsPanel) headerProvider.get();
        NotificationTrayUi notificationTray = (NotificationTrayUi) contentProvider.get();
        AppLauncherController layout = ((AppLauncherControllerProvider) layoutProvider).get();
        EventFactory eventFactory = ((RegistryProvider) contextProvider).get();
        return new HomePresenter(quickSettingsPanel, notificationTray, layout, eventFactory);
    }
}
