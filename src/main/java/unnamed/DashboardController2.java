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
  /** The dashboard's entity tree, which holds the home, the launcher, the drag layer and cast. */
  public final DashboardUi dashboardUi;
  /** The dashboard home: notification tray, quick settings and nav bar. */
  public final HomeController home;
  private final BubbleController bubbles;
  /** The home's nav bar, which shows the pinned apps, then the recent ones. */
  private final AppLauncher navBar;
  /** Records which user-education bubbles were shown. */
  public final UserEducationPrefs bubbleState;
  /** Whether a card drag has dismissed the sheet since the dashboard showed. */
  public boolean dismissed;

  public DashboardController2(EventFactory events, LauncherPanel launcherPanel,
      VrAppSource appSource, DashboardSessionManager appLauncher, CastPresenter castPresenter,
      DashboardUi dashboardUi, HomeController home, BubbleController bubbles, AppLauncher navBar,
      AppDragListener dragListener, UserEducationPrefs bubbleState) {
    this.events = events;
    this.launcherPanel = launcherPanel;
    this.appSource = appSource;
    this.appLauncher = appLauncher;
    this.castPresenter = castPresenter;
    this.dashboardUi = dashboardUi;
    this.home = home;
    this.bubbles = bubbles;
    this.navBar = navBar;
    this.bubbleState = bubbleState;
    appCardHandler = new AppCardHandler(dragListener, appSource, new DashboardState(appLauncher));
    launcherPanel.setListener(new DashboardPanelListener(this));
    dashboardUi.setListener(new SheetHolder(this));
    // The home button closes the launcher over the home.
    home.setListener(this::hideNow);
    // A load that ends refreshes the nav bar, and the launcher's pages while it is open.
    appSource.addListener(this::show);
  }

  /**
   * Shows the dashboard on the target's screen (0 when it names none): screen 1, the app library,
   * opens the launcher, and screen 2 the cast panel (see DashboardBroadcastReceiver).
   */
  public final void show(DashboardTarget target) {
    shownTarget = target;
    int screen = target.getDashboardScreen().orElse(0);
    dismissed = false;
    dashboardUi.show();
    home.show();
    showNavBar();
    appSource.load();
    // The welcome bubble shows until it has been seen once, then the go-home bubble does.
    if (!bubbleState.isWelcomeBubbleShown()) {
      bubbles.showWelcomeBubble(new DashboardBubbleCallback(this));
    } else if (!bubbleState.isGoHomeBubbleShown()) {
      bubbles.showGoHomeBubble(new DashboardBubbleCallback(this));
    }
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
    hideNow();
    bubbles.hideBubbles();
    home.hideNow();
    dashboardUi.hideNow();
    quickSettings.deactivate();
    quickSettings.controller.stop();
    events.getDispatcher().send(events.createEvent("vrcore::sysui::HideDashboardEvent"));
  }

  /** Closes the launcher sheet at once. */
  public final void hideNow() {
    mode = 0;
    launcherPanel.cancelHide();
  }

  /** Hides the launcher sheet with its animation; a card drag does so and show() reopens it. */
  public final void hideAnimated(Runnable callback) {
    launcherPanel.startHide(callback);
  }

  /**
   * Shows the nav bar with its pins, and the launcher's pages while it is open: after a card drag,
   * and when a load ends.
   */
  public final void show() {
    showNavBar();
    if (mode != 0) {
      showLauncher();
    }
  }

  /** Fills the nav bar with the pinned apps, a divider, then the recent apps not pinned. */
  private void showNavBar() {
    ArrayList<LaunchableApp> apps = new ArrayList<>(appSource.disabledApps);
    for (LaunchableApp app : appSource.pendingApps) {
      if (!apps.contains(app)) {
        apps.add(app);
      }
    }
    navBar.show(apps, appSource.disabledApps.size(), new AppLauncherListenerAdapter(this));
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
