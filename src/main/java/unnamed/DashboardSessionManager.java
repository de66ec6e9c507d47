package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity;
import com.google.vr.vrcore.modules.sysui.dashboard.DashboardActivity;
import com.google.vr.vrcore.modules.sysui.util.SwitchToVirtualDisplayActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * This class is responsible for launching the dashboard activity (if needed), cacheing state while
 * the dashboard is loading, and forwarding that state to the {@link WorldLockedSysUiApp} after the
 * dashboard is visible.
 */
public final class DashboardSessionManager {
  // Running dashboard session, null if no session is running.
  public DashboardSession session;

  // Dashboard application logic.
  public DashboardController dashboard;

  // WorldLockedSysUiApp for running WorldLocked system UI applications.
  public WorldLockedSysUiApp worldLockedApp;
  public DashboardActivity dashboardActivity;

  public final StateListener2 listener =
      new PrimaryDisplayListener(this);

  // True if the dashboard is pending an automatic relaunch.
  public boolean pendingLaunch;
  public Executor taskExecutor;
  public final Context context;
  public final ActivityStarter intentLauncher;
  public final Provider daydreamApiProvider;
  private final Provider resultSenderProvider;
  private final MetricsLogger metricsLogger;
  private final PackageManager packageManager;
  private final EventLogger eventLogger;
  private final ActivityManagerWrapper memoryHelper;
  private final Executor executor;
  public final VrActivityTracker2 componentTracker;
  public final HeadsUpHelper sysUiBridge;
  public final FeatureFlags3 vrConfig;
  private final AppInfoProviderClient vrCoreLauncher;
  private final boolean logIntents;
  private final DashboardTarget defaultTarget;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * launchDashboard sets 1 after starting the activity. Only mode 2 lets a close move the
   * dashboard activity back or switch displays.
   */
  public int dashboardMode = 0;
  public boolean resumed;
  public boolean fadeEnabled = true;
  /** Set while a 2D app is shown in VR over the compatibility overlay; home presses are ignored. */
  public boolean systemOverlayPresent;

  public DashboardSessionManager(
      Context context,
      ActivityStarter intentLauncher,
      Provider daydreamApiProvider,
      Provider resultSenderProvider,
      MetricsLogger metricsLogger,
      PackageManager packageManager,
      EventLogger eventLogger,
      ActivityManagerWrapper memoryHelper,
      ExecutorService executor,
      VrActivityTracker2 vrActivityTracker,
      HeadsUpHelper sysUiBridge,
      FeatureFlags3 vrConfig,
      AppInfoProviderClient appInfoClient) {
    DashboardTargetBuilder defaultTargetBuilder = DashboardTarget.newBuilder();
    defaultTargetBuilder.setDashboardScreen(0);
    defaultTargetBuilder.setDisplayId(0);
    // Targets CURRENT_ACTIVE_APP on the primary display, with screen 0 and display 0.
    // relaunchDefault uses it.
    this.defaultTarget = defaultTargetBuilder.build();

    this.context = context;
    this.intentLauncher = intentLauncher;
    this.daydreamApiProvider = daydreamApiProvider;
    this.resultSenderProvider = resultSenderProvider;
    this.metricsLogger = metricsLogger;
    this.packageManager = packageManager;
    this.eventLogger = eventLogger;
    this.memoryHelper = memoryHelper;
    this.executor = executor;
    this.componentTracker = vrActivityTracker;
    this.sysUiBridge = sysUiBridge;
    this.vrConfig = vrConfig;
    this.vrCoreLauncher = appInfoClient;
    // Read once here, so a later flag change does not affect intent logging.
    this.logIntents = vrConfig.isDisplayNotificationEnabledCached();
  }

  /** Returns true if the dashboard is currently the foreground app. */
  public boolean isDashboardActive() {
    // A null foreground app counts as not active.
    return componentTracker.foregroundApp != null
        && Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(
            componentTracker.foregroundApp.component);
  }

  /**
   * Starts the close process for the current session. The actual close action may be delayed.
   *
   * @param reason A reason code identifying why the dashboard closed.
   */
  public final void closeWithReason(int reason) {
    closeInternal(reason, false);
  }

  /**
   * Closes the dashboard immediately.
   *
   * @param reason A reason code identifying why the dashboard closed.
   */
  public final void closeImmediately(int reason) {
    closeInternal(reason, true);
  }

  /**
   * Starts a new session for an unknown app while the dashboard activity is in front, first
   * closing a session that is already exiting.
   */
  public final void resumeIfNeeded() {
    if (!isDashboardActive() || dashboardMode != 2) {
      return;
    }

    if (session != null) {
      if (session.isClosed()) {
        // Mode is cleared to 0 so the forced close skips moving the activity back or switching
        // displays, then restored so the new session starts with mode 2.
        dashboardMode = 0;
        closeImmediately(session.closeReason);
        dashboardMode = 2;
      } else {
        // A still-open session is kept; no second session is started.
        return;
      }
    }

    DashboardTargetBuilder builder = DashboardTarget.newBuilder();
    builder.setWorldApp(DashboardTarget.UNKNOWN_APP);
    startSession(builder.build());
    return;
  }

  /** Launches the given 2D activity without a dashboard screen. */
  public void launchWithDefaultExtras(Intent intent) {
    launchFromIntent(intent, null);
  }

  /**
   * Launches the user's selected 2D activity with the given intent and optional dashboard screen.
   *
   * @param intent The intent to launch.
   * @param dashboardScreen The dashboard screen to place the intent on, or null.
   */
  public final void launchFromIntent(Intent intent, Integer dashboardScreen) {
    Intent launch2d;

    // Without a session the intent is ignored.
    if (session != null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      launch2d = BackToDashboardFrom2dActivity.createIntent(session.target.app);

      // Place the intent on the requested dashboard screen.
      if (dashboardScreen != null) {
        int sceneWidget;
        // Screen 0 maps to extra value 3; any other screen maps to 0.
        if (dashboardScreen.intValue() == 0) {
          sceneWidget = 3;
        } else {
          sceneWidget = 0;
        }
        launch2d.putExtra("dashboard_screen", sceneWidget);
        // Both api and resultSender are closed on every path, resultSender first. A failure while
        // closing is attached as suppressed to the original throwable.
        DaydreamApi api = ((DaydreamApiProvider) daydreamApiProvider).get();
        try {
          DashboardLaunchAction onReady = new DashboardLaunchAction(this, launch2d, intent);
          Bundle resultData = new Bundle();
          // Launch2dAction runs on the main handler once the receiver gets its result, which is
          // after send returns.
          resultData.putParcelable("resultReceiver", new CallbackResultReceiver(mainHandler, onReady));
          ResultSender resultSender = ((ResultSenderProvider) resultSenderProvider).get();
          try {
            resultSender.send(resultData);
          } catch (Throwable th) {
            if (resultSender != null) {
              try {
                resultSender.close();
              } catch (Throwable th2) {
                th.addSuppressed(th2);
              }
            }
            throw th;
          }
          if (resultSender != null) {
            resultSender.close();
          }
        } catch (Throwable th3) {
          if (api != null) {
            try {
              api.close();
            } catch (Throwable th4) {
              th3.addSuppressed(th4);
            }
          }
          throw th3;
        }
        if (api != null) {
          api.close();
        }
        // The close is requested as soon as the send succeeds, without waiting for Launch2dAction.
        closeWithReason(8);
      } else {
        // Without a dashboard screen, close and start the activities directly.
        closeWithReason(4);
        intentLauncher.startActivities(launch2d, intent);
      }
      if (logIntents) {
        // Recent access is recorded for both the screen and the no-screen path.
        vrCoreLauncher.updateRecentAccess(intent.getComponent());
      }
    }
  }

  /** Launches the user's selected WorldLocked application. */
  public final void launchInVr(final Intent intent) {
    if (session != null) {
      DaydreamApi api = ((DaydreamApiProvider) daydreamApiProvider).get();
      try {
        api.launchInVr(intent);
      } catch (Throwable th) {
        if (api != null) {
          try {
            api.close();
          } catch (Throwable th2) {
            th.addSuppressed(th2);
          }
        }
        throw th;
      }
      if (api != null) {
        api.close();
      }
      // If launchInVr throws, the api is closed and no close is requested.
      closeWithReason(2);
    }
  }

  public final void launchHomescreen() {
    if (session != null) {
      DaydreamApi api = ((DaydreamApiProvider) daydreamApiProvider).get();
      try {
        api.launchVrHomescreen();
      } catch (Throwable th) {
        if (api != null) {
          try {
            api.close();
          } catch (Throwable th2) {
            th.addSuppressed(th2);
          }
        }
        throw th;
      }
      if (api != null) {
        api.close();
      }
      closeWithReason(3);
    }
  }

  /** Marks the session as closed and finishes any deferred close logic. */
  public final void onSessionClosed(DashboardSession session) {
    // Deferred callbacks from a session already replaced or cleared are ignored.
    if (session == this.session) {
      // State 2 lets closeInternal pass the deferral checks and tear down, using the reason stored
      // earlier.
      session.closeState = 2;
      closeWithReason(session.closeReason);
    }
  }

  public final void relaunchDefault() {
    // Clears the flag set when a close switched to the virtual display.
    pendingLaunch = false;
    startSession(defaultTarget);
  }

  public final void startSession(final DashboardTarget target) {
    // Nothing starts until a controller is set.
    if (dashboard == null) {
      return;
    }
    if (session != null) {
      String str;
      if (session.isClosed()) {
        str = "DashboardSessionManager";
        Log.i(str, "Not launching dashboard, current session is exiting");
      } else {
        str = "DashboardSessionManager";
        Log.i(str, "Not launching dashboard, dashboard is already active");
        // An open session only relaunches the dashboard activity if it is not already in mode 2.
        launchDashboard();
      }
      return;
    }
    VrComponentInfo worldApp =
        ((DashboardStartOptions) target).worldApp;
    boolean isPrimaryDisplay =
        ((DashboardStartOptions) target).isWorldAppOnPrimaryDisplay;

    // If target app is the current active app, then we need to make sure that data accurately
    // matches the target app's running configuration at the time the session started.
    if (DashboardTarget.CURRENT_ACTIVE_APP.equals(worldApp)) {
      worldApp = componentTracker.foregroundApp;

      // Check the current display configuration and set the cached state accordingly.
      DisplayStateTracker dashboardState = worldLockedApp.sceneLoader;
      // The display counts as primary unless the feature is enabled, heads-up is active and the
      // primary display is not visible.
      isPrimaryDisplay =
          !dashboardState.featureEnabled
              || !dashboardState.headsUpActive
              || dashboardState.primaryDisplayVisible;
    }

    // Create the new session and mark it as active.
    DashboardSession newSession = new DashboardSession(
      new SessionTarget(worldApp),
      isPrimaryDisplay,
      metricsLogger,
      taskExecutor,
      eventLogger,
      memoryHelper,
      executor,
      packageManager,
      mainHandler);

    // The start event (type 2, stored as 1) is recorded before the session is published.
    newSession.recordEvent(
        2,
        SystemClock.elapsedRealtime(),
        (SessionEventBuilder) SessionEventProto
            .DEFAULT_INSTANCE.createBuilder());
    session = newSession;

    // Apply application bindings to the WorldLockedSysUiApp.
    worldLockedApp.setCurrentApp(dashboard);
    worldLockedApp.inputSource.startSession(dashboard);
    worldLockedApp.onFlagChanged(dashboard);

    // Fade the screen out if the dashboard view is not ready.
    boolean dashboardViewReady = worldLockedApp.inputSource.isAppEnvShown();
    DashboardAction stateAction =
        new DashboardStateAction(
            this,
            newSession,
            target,
            dashboardViewReady);
    // With cross-fade, or when the view is ready, the action runs synchronously. Otherwise it runs
    // after a fade with no fade-in delay.
    if (vrConfig.isCrossFadeEnabled()) {
      // Run the action directly in the CrossFade case.
      Bundle resultData = Bundle.EMPTY;
      stateAction.execute();
    } else if (dashboardViewReady) {
      // Start the dashboard synchronously if the dashboard view is ready.
      Bundle resultData = Bundle.EMPTY;
      stateAction.execute();
    } else {
      fadeInDashboard(0, stateAction);
    }
  }

  private void closeInternal(int type, boolean immediate) {
    if (session == null) {
      return;
    }
    // If session close has not been started, update closeReason.
    if (session.closeReason == 0) {
      Log.i(
          "DashboardSessionManager",
          new StringBuilder(37).append("Closing dashboard, reason=").append(type).toString());
      session.closeReason = type;
    }
    if (!immediate) {
      // An unknown-app session closed with reason 1 only moves the dashboard to the back.
      if (session.closeReason == 1
          && session.target.isUnknownApp()
          && vrConfig.isSupportedByDeviceCached()) {
        if (dashboardMode == 2) {
          dashboardActivity.moveToBack();
        }
        return;
      }

      // A deferred close is already pending.
      DashboardSession closingSession = session;
      // The pending callback calls onSessionClosed, which sets state 2 and calls this again.
      if (closingSession.closeState == 1) {
        return;
      }
      if (closingSession.closeState == 0) {
        closingSession.closeState = 1;
        // Deferral depends on the argument, not the stored reason.
        if (type == 1 && isDashboardActive()) {
          // Defer the close until after the transition.
          if (vrConfig.isCrossFadeEnabled()) {
            dashboard.runOnUi(() -> onSessionClosed(closingSession));
          } else {
            // The fade-in starts 200 ms after the fade-out; the callback fires when the transition
            // completes.
            fadeInDashboard(
                200,
                // Update the session state immediately after the transition completes.
                () -> onSessionClosed(closingSession));
          }
          return;
        }
        if (type == 4 || type == 7) {
          // Defer the close to the dashboard.
          dashboard.runOnUi(() -> onSessionClosed(closingSession));
          return;
        }
        // Other reasons tear down now.
        closingSession.closeState = 2;
      }
    }

    // Hide the dashboard activity if it is in front, unless the close reason already switched away.
    if (dashboardMode == 2) {
      if (!immediate) {
        int i = session.closeReason;
        // These reasons already launched something else, so the activity is left alone. An
        // immediate close hides it anyway.
        if (i == 2
            || i == 3
            || i == 4
            || i == 7
            || i == 8) {
          return;
        }
      }
      if (session.onPrimaryDisplay) {
        dashboardActivity.moveToBack();
      } else {
        // Off the primary display the app switches displays, and pendingLaunch marks the dashboard
        // for relaunch.
        Intent swapIntent =
            new Intent(context, SwitchToVirtualDisplayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentLauncher.startActivity(swapIntent);
        pendingLaunch = true;
      }
    }
    worldLockedApp.inputSource.endSession(dashboard);

    // Pause the dashboard and its scene.
    DashboardController controller = dashboard;
    // The dashboard's screens are hidden only while the controller is resumed.
    controller.cancelPending();
    if (controller.resumed) {
      controller.resumed = false;
      Log.i("Dashboard", "Pausing dashboard");
      controller.runner.hide();
    }
    worldLockedApp.onAppReleased(dashboard);
    DashboardSession oldSession = session;
    SessionEventBuilder eventBuilder = (SessionEventBuilder)
        SessionEventProto.DEFAULT_INSTANCE.createBuilder();
    DashboardStateBuilder stateBuilder =
        (DashboardStateBuilder)
            DashboardStateProto.DEFAULT_INSTANCE.createBuilder();
    int i = oldSession.closeReason;
    // Reason-to-state map: 1→2, 2→3, 3→4, 4→5, 5→6, 6→7, 7→8, 8→5, anything else→1. The state is
    // then stored minus one, so reason 8 and reason 4 both store 4.
    int state = 7;
    switch (i) {
      case 1:
        state = 2;
        break;
      case 2:
        state = 3;
        break;
      case 3:
        state = 4;
        break;
      case 4:
        state = 5;
        break;
      case 5:
        state = 6;
        break;
      case 6:
        break;
      case 7:
        state = 8;
        break;
        case 8:
        state = 5;
        break;
      default:
        state = 1;
        break;
    }

    stateBuilder.copyOnWrite();
    DashboardStateProto stateProto = (DashboardStateProto) stateBuilder.instance;
    int closeReason = state - 1;
    stateProto.closeReason = closeReason;
    stateProto.bitField0 |= 1;
    boolean exiting = oldSession.target.exiting.get();
    stateBuilder.copyOnWrite();
    DashboardStateProto stateProto3 = (DashboardStateProto) stateBuilder.instance;
    stateProto3.bitField0 |= 2;
    stateProto3.exiting = exiting;

    eventBuilder.copyOnWrite();
    SessionEventProto eventProto = (SessionEventProto) eventBuilder.instance;
    DashboardStateProto stateProto4 = (DashboardStateProto) stateBuilder.build();
    stateProto4.getClass();
    eventProto.dashboardState = stateProto4;
    eventProto.bitField0 |= 32;

    // The close event (type 4, stored as 3) is recorded after teardown.
    oldSession.recordEvent(4, SystemClock.elapsedRealtime(), eventBuilder);
    // Cleared last; startSession refuses to start until this is null.
    session = null;
  }

  /**
   * Fade-out takes 70 ms, fade-in starts after delayMs and takes 70 ms. The action runs on the
   * main handler when the receiver gets its result. The sender is closed on every path.
   */
  private void fadeInDashboard(long delayMs, DashboardAction action) {
    Bundle resultData = new Bundle();
    resultData.putParcelable("resultReceiver", new CallbackResultReceiver(mainHandler, action));
    resultData.putLong("fadeOutDurationMillis", 70);
    resultData.putLong("fadeInStartDelayMillis", delayMs);
    resultData.putLong("fadeInDurationMillis", 70);
    resultData.putLong("transitionCallbackDelayMillis", 0);
    ResultSender resultSender = ((ResultSenderProvider) resultSenderProvider).get();
    try {
      resultSender.send(resultData);
    } catch (Throwable th) {
      if (resultSender != null) {
        try {
          resultSender.close();
        } catch (Throwable th2) {
          th.addSuppressed(th2);
        }
      }
      throw th;
    }
    if (resultSender != null) {
      resultSender.close();
    }
  }

  final void launchDashboard() {
    if (dashboardMode != 2) {
      // Mode 1 records that a launch was requested; it is never downgraded from 2.
      Intent createVrIntent = DaydreamApi.createVrIntent(Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME);
      intentLauncher.startActivity(createVrIntent);
      dashboardMode = 1;
    }
  }

}
