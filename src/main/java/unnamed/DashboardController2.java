package unnamed;

import com.google.vr.internal.lullaby.Event;

import java.util.ArrayList;

/**
 * Runs the dashboard's screens in the world-locked UI: shows the screen a session targets, and
 * keeps the steps that must wait until the dashboard has finished exiting.
 */
public final class DashboardController2 {
  private final EventFactory events;
  public final ExitHandler exitHandler = new ExitHandler();
  /** The target shown last, or null before the first show. */
  public DashboardTarget shownTarget;

  public DashboardController2(EventFactory events) {
    this.events = events;
  }

  /** Shows the dashboard on the target's screen (0 when it names none). */
  public final void show(DashboardTarget target) {
    shownTarget = target;
    Event event = events.createEvent("vrcore::sysui::ShowDashboardEvent");
    event.setValue("screen", Integer.valueOf(target.getDashboardScreen().orElse(0)));
    events.getDispatcher().send(event);
  }

  /** Hides the dashboard's screens when the session pauses. */
  public final void hide() {
    events.getDispatcher().send(events.createEvent("vrcore::sysui::HideDashboardEvent"));
  }

  /** Runs what waited for the dashboard to finish exiting. */
  public final void runPending() {
    exitHandler.finish();
  }

  /** Steps queued until the dashboard's exit finishes. */
  public static final class ExitHandler {
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public final void post(Runnable step) {
      pending.add(step);
    }

    /** The exit is done: runs the queued steps in order. */
    public final void finish() {
      ArrayList<Runnable> steps = new ArrayList<>(pending);
      pending.clear();
      for (Runnable step : steps) {
        step.run();
      }
    }
  }
}
