package unnamed;

/**
 * Builds a new HomeBubbles on every get. contextProvider must be a RegistryProvider, and it
 * supplies the event factory.
 */
public final class HomeBubblesProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider dashboardControllerProvider;
    private final InstanceProvider homePresenterProvider;

    public HomeBubblesProvider(InstanceProvider contextProvider, InstanceProvider dashboardControllerProvider, InstanceProvider homePresenterProvider) {
        this.contextProvider = contextProvider;
        this.dashboardControllerProvider = dashboardControllerProvider;
        this.homePresenterProvider = homePresenterProvider;
    }

    @Override
    public final Object get() {
        EventFactory eventFactory = ((RegistryProvider) contextProvider).get();
        DashboardController controller = (DashboardController) dashboardControllerProvider.get();
        HomePresenter presenter = (HomePresenter) homePresenterProvider.get();
        return new HomeBubbles(eventFactory, controller, presenter);
    }
}
