/*
 * Builds a new DashboardState around the session manager from the wrapped provider on each get().
 * Unlike the sibling providers, it does not check for null.
 */
package unnamed;

import javax.inject.Provider;

public final class DashboardStateProvider implements Provider {
    private final Provider provider;

    public DashboardStateProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final DashboardState get() {
        DashboardSessionManager dashboardSessionManager = (DashboardSessionManager) this.provider.get();
        return new DashboardState(dashboardSessionManager);
    }
}
