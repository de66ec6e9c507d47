/*
 * Holds one DashboardSessionManager, fixed at construction, in its public state field.
 */
package unnamed;

public final class DashboardState {
    public final DashboardSessionManager state;

    public DashboardState(DashboardSessionManager dashboardSessionManager) {
        this.state = dashboardSessionManager;
    }
}
