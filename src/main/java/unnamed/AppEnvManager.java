/*
 * Drives the app environment shown behind the dashboard through a phase number, which the log in
 * refreshAppEnv names hidden, transition in, ready to show, shown and transition out (1 to 5), and
 * picks which environment type to build. A caller calls startSession, then showAppEnvWhenReady,
 * and later endSession with the same owner object; attachApp registers for foreground app changes,
 * which arrive in onVisibilityChanged. Type 1 asks the capture controller for a last-frame capture
 * whose result comes back through CaptureResultListener, types 2 and 3 are built directly, and
 * refreshAppEnv builds the UI entity and shows it in phase 3.
 */
package unnamed;

import javax.inject.Provider;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.vrcore.modules.sysui.appenv.AppEnvUi;
import com.google.vr.vrcore.modules.sysui.base.ModalRoot;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

import java.util.Objects;

/**
 * Manages the lifecycle of the app env by synchronizing asynchronous events, such as capturer
 * callbacks and UI progress.
 */
public final class AppEnvManager {
  private final Context context;
  public final AppEnvCapturer appEnvCapturer;
  private final AppEnvCaptureListener captureListener;
  public final AppEnvUi appEnvUi;
  public final ModalRoot modalRoot;
  /**
   * Kept in a field so one listener instance is registered with the activity tracker.
   */
  public final StateListener2 captureCallback = this::onVisibilityChanged;
  public final VrActivityTracker2 sessionHelper;
  public final Handler handler;
  /**
   * One instance, so the removeListener in endSession removes exactly what refreshAppEnv added to
   * the pose scheduler.
   */
  public final PoseListener retryCallback = this::refreshAppEnv;
  private final Provider transitionProvider;
  public final PoseState scheduler;
  private final CachedFeatureChecker visibilityChecker;
  public WorldLockedSysUiApp sysUiApp;
  public DaydreamApi transitionStarter;
  private final boolean lastFrameCaptureEnabled;
  private final boolean alwaysShowSystemEnvironment;
  private final boolean modalFastPathEnabled;
  public AppEnv appEnvState;
  /**
   * Only phase 4 counts as shown for isAppEnvShown and getAppEnvType.
   */
  public int phase;
  public AppEnvSession pendingSession;
  /**
   * Type asked for by setRequestedType, or 0 for none; startSessionWithCallback resets it to 0
   * after use, so a request applies to one session start.
   */
  private int requestedType;
  /**
   * True while a dashboard activity is in front; with last-frame capture on, endSession then
   * leaves the environment up.
   */
  private boolean isFocusSuppressed = false;
  /**
   * Never cleared in this class once set; decides whether a session with no type and no state asks
   * for a capture (1) or the system environment (2).
   */
  private boolean hasPendingRequest = false;
  /**
   * Posted 500 ms after a hide on the cross-fade path and removed by showAppEnvWhenReady, so a
   * quick re-show stops it from running.
   */
  private final Runnable captureTimeoutRunnable =
      new TransitionOutRunnable(this);

  public AppEnvManager(
      Context context,
      AppEnvCaptureController appEnvCapturer,
      AppEnvUi appEnvUi,
      ModalRoot modalRoot,
      VrActivityTracker2 sessionHelper,
      Provider transitionProvider,
      FeatureFlags3 featureFlags,
      PoseState scheduler,
      CachedFeatureChecker visibilityChecker) {
    this.requestedType = 0;
    this.captureListener =
        new CaptureResultListener(this);
    this.handler = new Handler(Looper.getMainLooper());
    this.phase = 1;
    this.context = context;
    this.appEnvCapturer = appEnvCapturer;
    this.appEnvUi = appEnvUi;
    this.modalRoot = modalRoot;
    this.sessionHelper = sessionHelper;
    this.transitionProvider = transitionProvider;
    this.lastFrameCaptureEnabled = featureFlags.isLastFrameCaptureEnabled();
    this.modalFastPathEnabled = featureFlags.isCrossFadeEnabled();
    // The flag is read once, here.
    this.alwaysShowSystemEnvironment =
        featureFlags.settings.getSettingsStore().resolver.getBoolean("always_show_system_environment");
    this.scheduler = scheduler;
    this.visibilityChecker = visibilityChecker;
  }

  public final void updateVisibility(boolean isVisible) {
    // A transition out is already running, so another call with true does nothing.
    if (isVisible && this.phase == 5) {
      return;
    }
    // An environment still transitioning in or waiting to show was never displayed, so it drops to
    // phase 1 and is hidden directly below.
    if (this.phase == 2 || this.phase == 3) {
      this.phase = 1;
    }
    // An animated exit happens only from phase 4 with isVisible true, and only with the cross-fade
    // flag on or with last-frame capture on and a previous app known; every other case hides at
    // once.
    if (!isAppEnvShown() || !isVisible) {
      hideAppEnv();
    } else if (modalFastPathEnabled) {
      this.phase = 5;
      handler.postDelayed(captureTimeoutRunnable, 500L);
    } else if (lastFrameCaptureEnabled && sessionHelper.previousApp != null) {
      this.phase = 5;
      startTransition(sessionHelper.previousApp, new TransitionOutCallback(this));
    } else {
      hideAppEnv();
    }
    if (appEnvState != null) {
      // The texture is released only when the UI holds no entity.
      SurfaceTextureWrapper texture = ((AppEnvState) appEnvState).texture;
      if (texture != null && appEnvUi.entity == null) {
        texture.release();
      }
    }
    // A null state makes the next session start choose or capture a new environment.
    this.appEnvState = null;
    // Cancelling keeps the controller from reporting a result for the state just cleared.
    if (appEnvCapturer.isPending()) {
      appEnvCapturer.cancel();
    }
  }

  public final void hideAppEnv() {
    // Before attachApp nothing is hidden, but the phase still becomes 1.
    if (sysUiApp != null) {
      appEnvUi.clearEntity();
      appEnvUi.widgetEntity.hide();
      ModalRoot modalRoot = this.modalRoot;
      if (modalRoot.recentered) {
        modalRoot.modalEntity.hide();
        modalRoot.recentered = false;
      }
      // Returns slot 1, which refreshAppEnv acquires before showing.
      sysUiApp.releaseSlot(1);
    }
    this.phase = 1;
  }

  public final void endSession(Sequenced currentSequence) {
    if (this.pendingSession != null) {
      // Only the object that started the session can end it, so a stale owner leaves a newer
      // session alone.
      if (this.pendingSession.owner == currentSequence) {
        this.pendingSession = null;
        scheduler.removeListener(retryCallback);
        // With a dashboard activity in front and last-frame capture on, the environment stays;
        // otherwise updateVisibility(true) takes it down.
        if (!this.isFocusSuppressed || !lastFrameCaptureEnabled) {
          updateVisibility(true);
        }
      }
    }
  }

  public final int getAppEnvType() {
    if (this.appEnvState != null && isAppEnvShown()) {
      return ((AppEnvState) this.appEnvState).type;
    }
    return 0;
  }

  public final void attachApp(WorldLockedSysUiApp app) {
    this.sysUiApp = app;
    this.appEnvCapturer.start();
    this.sessionHelper.addListener(this.captureCallback);
    // Applies the current foreground app at once instead of waiting for the first change.
    onVisibilityChanged(this.sessionHelper.foregroundApp);
  }

  private final void startSessionWithCallback(Sequenced currentSequence, AppEnvSession dashboardInterface) {
    this.pendingSession = new AppEnvSession(currentSequence, dashboardInterface);
    // A locked keyguard forces the system environment (2) unless type 3 was requested; the
    // always-show setting forces it in every case.
    if ((((KeyguardManager) this.context.getSystemService("keyguard")).isKeyguardLocked()
            && this.requestedType != 3)
        || this.alwaysShowSystemEnvironment) {
      this.requestedType = 2;
    }
    int requestedType = this.requestedType;
    // Example: no request, no state, and a non-dashboard app seen earlier gives type 1 and a
    // capture request; without such an app it gives 2.
    if (requestedType == 0 && this.appEnvState == null) {
      if (this.hasPendingRequest) {
        this.requestedType = 1;
        requestedType = 1;
      } else {
        this.requestedType = 2;
        requestedType = 2;
      }
    }
    // Rebuilds only when the type differs; a leftover 0 matches no branch and keeps the current
    // state.
    if (this.appEnvState == null || ((AppEnvState) this.appEnvState).type != requestedType) {
      if (requestedType != 1) {
        if (requestedType != 2) {
          if (requestedType == 3) {
            this.appEnvState = new AppEnvState(3, null, 0, 0, null);
          }
        } else {
          this.appEnvState = AppEnv.systemEnvironment();
        }
      } else if (!this.appEnvCapturer.isPending()) {
        Log.i("AppEnvManager", "Requesting to capture app env");
        this.appEnvCapturer.capture(this.captureListener);
      }
    }
    this.requestedType = 0;
    // If only a capture was requested and no state exists, this call does nothing yet.
    refreshAppEnv();
  }

  public final void setRequestedType(int type) {
    if (this.appEnvState == null || ((AppEnvState) this.appEnvState).type != type) {
      this.requestedType = type;
      if (this.pendingSession != null) {
        Sequenced currentSequence = this.pendingSession.owner;
        // Hides at once and clears the state, so the restart below builds the new type for the
        // same owner.
        updateVisibility(false);
        startSessionWithCallback(currentSequence, this.pendingSession);
        showAppEnvWhenReady(this.pendingSession.callback);
      }
    }
  }

  public final void refreshAppEnv() {
    // A session and a state are both needed; otherwise nothing happens.
    if (this.pendingSession != null && this.appEnvState != null) {
      AppEnvUi appEnvUi = this.appEnvUi;
      // Rebuilds when no entity exists or the state differs by AppEnvState.equals from the one
      // shown.
      if (appEnvUi.entity == null || !Objects.equals(appEnvUi.currentWidget, this.appEnvState)) {
        appEnvUi.clearEntity();
        appEnvUi.currentWidget = this.appEnvState;
        // Type 1 feeds the captured texture, size, field of view and head pose to the native
        // last-frame node, type 2 adds the metaworld child, and every other type, 3 included, gets
        // a bare root.
        switch (((AppEnvState) this.appEnvState).type) {
          case 0:
          default:
            appEnvUi.entity =
                appEnvUi.entityFactory.createEntity(EntityNames.of("root"));
            break;
          case 1:
            EntityRoot entity =
                appEnvUi.entityFactory.createEntity(EntityNames.of("root"));
            EntityRoot entity2 = entity.getChild(EntityNames.of("last_frame_app_env"));
            LastFrameInfo lastFrameInfo =
                (LastFrameInfo) ((AppEnvState) appEnvUi.currentWidget).lastFrameInfo;
            RectF fov = lastFrameInfo.fov;
            AppEnvUi.nativeUpdateLastFrameAppEnv(
                appEnvUi.appEnvHandle,
                entity2.getEntityId(),
                ((AppEnvState) appEnvUi.currentWidget).texture,
                ((AppEnvState) appEnvUi.currentWidget).width,
                ((AppEnvState) appEnvUi.currentWidget).height,
                fov.left,
                fov.top,
                fov.right,
                fov.bottom,
                lastFrameInfo.headPose);
            appEnvUi.entity = entity;
            break;
          case 2:
            EntityRoot entity3 =
                appEnvUi.entityFactory.createEntity(EntityNames.of("root"));
            entity3.createChild("metaworld/root");
            appEnvUi.entity = entity3;
            break;
        }
      }
      if (this.pendingSession.showRequested) {
        DashboardCallback onReady = this.pendingSession.callback;
        // readyNotified limits onReady to once per session, since this method runs many times.
        if (onReady != null && !this.pendingSession.readyNotified) {
          this.pendingSession.readyNotified = true;
          onReady.onReady();
        }
        // Only phase 3 leads to display; every other phase just logs below.
        if (this.phase == 3) {
          this.sysUiApp.acquireSlot(1);
          // When the scheduler is inactive, retryCallback runs this method again later; endSession
          // removes it.
          if (this.scheduler.isActive()) {
            AppEnvUi appEnvUi2 = this.appEnvUi;
            if (appEnvUi2.entity != null) {
              appEnvUi2.entity.show();
            }
            if (appEnvUi2.currentWidget != null && ((AppEnvState) appEnvUi2.currentWidget).type == 3)
            {
              appEnvUi2.setPassthrough(true);
            }
            // On the cross-fade path the modal color is set to 0 before recentering and animated
            // to -1; otherwise it is only recentered.
            if (modalFastPathEnabled) {
              ModalRoot modalRoot = this.modalRoot;
              modalRoot.modalEntity.setColor(0);
              modalRoot.recenter();
              modalRoot.modalEntity.animateColor(-1, 160.0f);
            } else {
              this.modalRoot.recenter();
            }
            this.appEnvUi.widgetEntity.show();
            this.phase = 4;
            Log.i("AppEnvManager", "App env shown.");
            AppEnvSession dashboardInterface = this.pendingSession;
            DashboardCallback onDisplayed = dashboardInterface.callback;
            // shownNotified likewise limits onShown to once per session.
            if (onDisplayed != null && !dashboardInterface.shownNotified) {
              dashboardInterface.shownNotified = true;
              onDisplayed.onShown();
            }
          } else {
            this.scheduler.addListener(this.retryCallback);
          }
        } else {
          String s;
          switch (this.phase) {
            case 1:
              s = "HIDDEN";
              break;
            case 2:
              s = "TRANSITION_IN";
              break;
            case 3:
              s = "READY_TO_SHOW";
              break;
            case 4:
              s = "SHOWN";
              break;
            case 5:
              s = "TRANSITION_OUT";
              break;
            default:
              s = "null";
              break;
          }
          // 43 is the exact length of the fixed text, so the builder starts at the needed size.
          Log.i(
              "AppEnvManager",
              new StringBuilder(String.valueOf(s).length() + 43)
                  .append("App env is not ready to show. appEnvState: ")
                  .append(s)
                  .toString());
        }
      }
    }
  }

  public final void showAppEnvWhenReady(DashboardCallback onAppEnvReady) {
    if (this.pendingSession == null) {
      // startSession must run first.
      throw new IllegalStateException("showAppEnvWhenReady called in the absence of an active session");
    }
    this.pendingSession.showRequested = true;
    this.pendingSession.callback = onAppEnvReady;
    // In phase 2 only the session flags above change.
    if (this.phase != 2) {
      if (this.phase == 5) {
        this.phase = 1;
      }
      // The cross-fade path shows without a transition and cancels the delayed runnable posted by
      // updateVisibility.
      if (modalFastPathEnabled) {
        this.phase = 3;
        handler.removeCallbacks(captureTimeoutRunnable);
        refreshAppEnv();
        return;
      }
      if (this.phase != 1) {
        if (this.phase == 2) {
          startTransition(sessionHelper.lastLaunchedApp, new RetryCallback(this));
          return;
        }
        this.phase = 3;
        refreshAppEnv();
        return;
      }
      // From phase 1 a transition in starts only with last-frame capture on and a last launched
      // app known; otherwise the environment shows directly.
      if (!lastFrameCaptureEnabled || sessionHelper.lastLaunchedApp == null) {
        this.phase = 3;
        refreshAppEnv();
        return;
      } else {
        this.phase = 2;
      }
      startTransition(sessionHelper.lastLaunchedApp, new RetryCallback(this));
    }
  }

  private final void startTransition(VrComponentInfo component, DashboardAction action) {
    Bundle bundle = new Bundle();
    // The result comes back on the main handler and is passed to the given action.
    bundle.putParcelable("resultReceiver", new CallbackResultReceiver(handler, action));
    bundle.putLong("fadeOutDurationMillis", 70L);
    bundle.putLong("fadeInStartDelayMillis", 300L);
    bundle.putLong("fadeInDurationMillis", 300L);
    bundle.putLong("transitionCallbackDelayMillis", 0L);
    bundle.putParcelable("sourceActivity", component.getComponent());
    bundle.putBoolean("checkExistingTransition", true);
    bundle.putBoolean("running2dinVr", true);
    // Created on first use and then reused.
    if (this.transitionStarter == null) {
      this.transitionStarter = ((DaydreamApiProvider) transitionProvider).get();
    }
    this.transitionStarter.start(bundle);
  }

  public final void startSession(Sequenced currentSequence) {
    startSessionWithCallback(currentSequence, null);
  }

  public final void onVisibilityChanged(VrComponentInfo foregroundApp) {
    boolean isFocused = VrActivityTracker2.isDashboardActivity(foregroundApp);
    this.isFocusSuppressed = isFocused;
    // OR-accumulates, so the flag stays true once a non-dashboard app was seen; a null app leaves
    // it unchanged.
    this.hasPendingRequest = this.hasPendingRequest | (!isFocused && foregroundApp != null);
    // Without a session, leaving the dashboard takes the environment down right away.
    if (!isFocused && this.pendingSession == null) {
      updateVisibility(true);
    }
    ModalRoot modalRoot = this.modalRoot;
    // The modal follows the camera when the feature check is unavailable or a pairing activity is
    // in front; a recentered modal applies this at once.
    modalRoot.followCamera =
        !this.visibilityChecker.isAvailable()
            || VrActivityTracker2.isPairingActivity(foregroundApp);
    if (modalRoot.recentered) {
      modalRoot.updateFollowCamera();
    }
  }

  public final boolean isAppEnvShown() {
    return this.phase == 4;
  }
}
