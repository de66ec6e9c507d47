/*
 * Supplies HomeBubbles for injection code. Each get pulls the event factory, the
 * DashboardUiController and the HomePresenter from the three providers and passes them to the
 * constructor, which takes its dispatcher from that factory.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new HomeBubbles on every get. contextProvider must be a RegistryProvider, and it
 * supplies the event factory.
 */
public final class HomeBubblesProvider implements Provider {
    private final Provider contextProvider;
    private final Provider dashboardControllerProvider;
    private final Provider homePresenterProvider;

    public HomeBubblesProvider(Provider contextProvider, Provider dashboardControllerProvider, Provider homePresenterProvider) {
        this.contextProvider = contextProvider;
        this.dashboardControllerProvider = dashboardControllerProvider;
        this.homePresenterProvider = homePresenterProvider;
    }

    @Override
    public final Object get() {
        // The typed RegistryProvider.get is called directly, so a contextProvider of any other
        // class fails here with ClassCastException.
        EventFactory eventFactory = ((RegistryProvider) contextProvider).get();
        DashboardUiController controller = (DashboardUiController) dashboardControllerProvider.get();
        HomePresenter presenter = (HomePresenter) homePresenterProvider.get();
        return new HomeBubbles(eventFactory, controller, presenter);
    }
}
