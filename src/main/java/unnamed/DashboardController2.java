package unnamed;

import com.google.vr.internal.lullaby.Event;

import java.util.ArrayList;

/**
 * Runs the dashboard's screens in the world-locked UI: shows the screen a session targets, lists
 * the apps of the VR app source in the launcher panel, and keeps the steps that must wait until
 * the dashboard has finished exiting.
 */
public final class DashboardController2 {
  private final EventFactory events;
  public final ExitHandler exitHandler = new ExitHandler();
  /** The target shown last, or null before the first show. */
  public DashboardTarget shownTarget;
  public final LauncherPanel launcherPanel;
  private final VrAppSource appSource;
  /** Launches the apps picked in the launcher panel. */
  public final DashboardSessionManager appLauncher;
  /** The cast panel, which the dashboard's cast screen opens. */
  public final CastPresenter castPresenter;
  /** Takes the launcher cards the user starts to drag. */
  public final AppCardHandler appCardHandler;
  /** The launcher tab shown: 0 for VR apps, 1 for the 2D app library. */
  public int selectedIndex;
  /** The launcher's mode: 1 opened from home, 3 as the 2D app library; 0 while it is closed. */
  public int mode;
  /** The apps the launcher panel shows now. */
  public ArrayList<LaunchableApp> shownApps = new ArrayList<>();
  /** The quick settings, whose bar's modules run while the dashboard shows. */
  public StateHolder quickSettings;

  public DashboardController2(EventFactory events, LauncherPanel launcherPanel,
      VrAppSource appSource, DashboardSessionManager appLauncher, CastPresenter castPresenter) {
    this.events = events;
    this.launcherPanel = launcherPanel;
    this.appSource = appSource;
    this.appLauncher = appLauncher;
    this.castPresenter = castPresenter;
    appCardHandler = new AppCardHandler(events);
    launcherPanel.setListener(new DashboardPanelListener(this));
    // A load that ends while the launcher is open refreshes its pages.
    appSource.addListener(() -> {
      if (mode != 0) {
        showLauncher();
      }
    });
  }

  /**
   * Shows the dashboard on the target's screen (0 when it names none): screen 1, the app library,
   * opens the launcher, and screen 2 the cast panel (see DashboardBroadcastReceiver).
   */
  public final void show(DashboardTarget target) {
    shownTarget = target;
    int screen = target.getDashboardScreen().orElse(0);
    Event event = events.createEvent("vrcore::sysui::ShowDashboardEvent");
    event.setValue("screen", Integer.valueOf(screen));
    events.getDispatcher().send(event);
    quickSettings.activate();
    quickSettings.controller.start();
    if (screen == 1) {
      setMode(1);
    } else if (screen == 2) {
      castPresenter.show();
    }
  }

  /** Hides the dashboard's screens when the session pauses; the launcher closes with them. */
  public final void hide() {
    mode = 0;
    launcherPanel.cancelHide();
    quickSettings.deactivate();
    quickSettings.controller.stop();
    events.getDispatcher().send(events.createEvent("vrcore::sysui::HideDashboardEvent"));
  }

  /** Opens the launcher: mode 1 on its VR apps tab, mode 3 on the 2D app library. */
  public final void setMode(int mode) {
    this.mode = mode;
    selectedIndex = mode == 3 ? 1 : 0;
    showLauncher();
    appSource.load();
  }

  /** Switches the open launcher to the tab the user picked. */
  public final void selectTab(int index) {
    selectedIndex = index;
    showLauncher();
  }

  private void showLauncher() {
    ArrayList<LaunchableApp> apps = new ArrayList<>();
    for (LaunchableApp app : appSource.launchableApps) {
      if (app.getIs2dApp() == (selectedIndex == 1)) {
        apps.add(app);
      }
    }
    shownApps = apps;
    launcherPanel.showPages(apps, selectedIndex);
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
