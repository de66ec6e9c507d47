/*
 * On the first run for a session, records the rendered metric and posts a type-3 session event,
 * stamped with the render time, to the session's handler. Because started is flipped atomically,
 * later runs do nothing.
 */
package unnamed;

import android.os.SystemClock;

/** Logs the dashboard's first render and schedules the render-time session event. */
public final class SessionStartTask implements Runnable {
  private final DashboardSession session;

  public SessionStartTask(DashboardSession session) {
    this.session = session;
  }

  @Override
  public void run() {
    DashboardSession session = this.session;
    if (!session.started.getAndSet(true)) {
      // Log RENDERED event.
      session.metricsLogger.record(session.metrics, DashboardEvents.RENDERED);
      long now = SystemClock.elapsedRealtime();
      MetricsLogger metricsLogger = session.metricsLogger;
      MetricEventSpec rendered = DashboardEvents.RENDERED;
      EventTracker tracker = metricsLogger.tracker;
      tracker.track(rendered.id);
      session.handler.post(new SessionCloseTask(session, now));
    }
  }
}
