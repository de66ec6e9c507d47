package unnamed;

import android.util.Log;

/**
 * Counts the dashboard's metric events per session and logs them.
 */
public final class MetricsLogger {
  public final EventTracker tracker = new EventTracker();

  public static MetricsLogger create() {
    return new MetricsLogger();
  }

  /** Counts the event for the session. */
  public final void record(EventCounter counter, MetricEventSpec event) {
    counter.count(event);
  }

  /** Counts the event for the session and logs it. */
  public final void logEvent(EventCounter counter, MetricEventSpec event) {
    counter.count(event);
    Log.i("DashboardMetrics", event.id);
  }
}
