/*
 * Named metric event specs for dashboard activity resume and dashboard rendering.
 */
package unnamed;

public interface DashboardEvents {
   MetricEventSpec ON_RESUME = MetricEventSpec.of("DASHBOARD_ACTIVITY_ON_RESUME");
   MetricEventSpec RENDERED = MetricEventSpec.of("DASHBOARD_RENDERED");
}
