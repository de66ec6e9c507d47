/*
 * Keeps the set of held slots in a BitSet and a wantsVisible flag for the current app, and derives
 * from them whether the renderer's surface is available and whether GVR head tracking runs.
 * Acquiring a slot not yet held marks the surface available and shows or hides the controller
 * model, releasing the last held slot marks it unavailable, and updateTracking pauses or resumes
 * tracking when the combined state changes. App callbacks act only when they refer to the current
 * app, which uses slot 0.
 */
package com.google.vr.vrcore.modules.sysui.base;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;

import java.text.DateFormat;
import java.util.BitSet;
import java.util.Date;

import unnamed.AppEnvManager;
import unnamed.CacheEntry;
import unnamed.CachedFeatureChecker;
import unnamed.DisplayStateTracker;
import unnamed.EventFactory;
import unnamed.FeatureFlags3;
import unnamed.Sequenced;
import unnamed.VrAppSource;

/**
 * Tracks which slots need the world-locked SysUI renderer and toggles rendering and head tracking
 * accordingly.
 */
public class WorldLockedSysUiApp {
  public final SysUiRenderer renderer;
  public final AppEnvManager inputSource;
  public final VrAppSource eventSink;
  /**
   * The size 4 is only an initial capacity; BitSet grows for larger ids.
   */
  public final BitSet activeSlots = new BitSet(4);
  private final FeatureFlags3 flagStore;
  public final DisplayStateTracker sceneLoader;
  private Sequenced currentApp;
  public boolean wantsVisible;
  private final EventFactory entityFactory;
  private final CachedFeatureChecker controllerStatus;
  /**
   * -1 means no shutdown recorded; acquireSlot logs an error when this is positive, formatting it
   * as a time in milliseconds.
   */
  public long shutdownTimestamp = -1;

  public WorldLockedSysUiApp(
      SysUiRenderer renderer,
      AppEnvManager inputSource,
      VrAppSource eventSink,
      DisplayStateTracker sceneLoader,
      FeatureFlags3 flagStore,
      EventFactory entityFactory,
      CachedFeatureChecker controllerStatus) {
    this.renderer = renderer;
    this.inputSource = inputSource;
    this.eventSink = eventSink;
    this.flagStore = flagStore;
    this.sceneLoader = sceneLoader;
    this.entityFactory = entityFactory;
    this.controllerStatus = controllerStatus;
  }

  /** Releases a slot; rendering stops once no slot is held. */
  public final void releaseSlot(int id) {
    // Releasing a slot that is not held leaves the surface untouched but still re-evaluates
    // tracking.
    if (activeSlots.get(id)) {
      activeSlots.clear(id);
      if (activeSlots.isEmpty()) {
        renderer.setSurfaceAvailable(false);
      }
    }
    updateTracking();
  }

  public final void onAppReleased(Sequenced app) {
    if (app == currentApp) {
      wantsVisible = false;
      releaseSlot(0);
    }
  }

  public final void onFlagChanged(Sequenced app) {
    if (app == currentApp) {
      // With the dashboard cross-fading over the app env, the app is shown at once; the flag is
      // read once and cached.
      if (flagStore.isCrossFadeEnabled()) {
        wantsVisible = true;
        updateTracking();
      }
    }
  }

  /** Acquires a slot and makes the renderer available. */
  public final void acquireSlot(int id) {
    // Acquiring after shutdown is only logged; the slot is still acquired below.
    if (shutdownTimestamp > 0) {
      Log.e(
          "WorldLockedSysUiApp",
          "Trying to resume an app that was shutdown at: "
              + DateFormat.getTimeInstance().format(new Date(shutdownTimestamp)));
    }
    if (!activeSlots.get(id)) {
      activeSlots.set(id);
      renderer.setSurfaceAvailable(true);
      Event evt;
      // The controller model is shown only when slot 0 is held and the controller is available;
      // for example, acquiring slot 2 while slot 0 is free sends the hide event. Unlike
      // releaseSlot, this path does not call updateTracking.
      if (activeSlots.get(0) && controllerStatus.isAvailable()) {
        evt = entityFactory.createEvent("lull::ShowControllerModelEvent");
      } else {
        evt = entityFactory.createEvent("lull::HideControllerModelEvent");
      }
      entityFactory.getDispatcher().send(evt);
    }
  }

  public final void onAppResumed(Sequenced app) {
    if (app == currentApp) {
      acquireSlot(0);
    }
  }

  /**
   * When switching away while slot 0 is held, the outgoing app receives the incoming app's id, so
   * app must be non-null in that case; the new app always starts with wantsVisible false.
   */
  public final void setCurrentApp(Sequenced app) {
    if (app != currentApp) {
      if (currentApp != null) {
        if (activeSlots.get(0)) {
          currentApp.setId(app.getId());
        }
      }
      currentApp = app;
      wantsVisible = false;
      updateTracking();
    }
  }

  public final void updateTracking() {
    // Tracking runs if the app wants to be visible or any slot is held; for example, wantsVisible
    // false with slot 1 held gives true.
    boolean active = wantsVisible || !activeSlots.isEmpty();

    if (active != renderer.cameraTracker.isActive()) {
      if (!active) {
        renderer.gvrApi.pauseTrackingGetState();
      } else {
        renderer.gvrApi.resumeTrackingSetState(null);
      }

      // The tracker is updated after the GVR call so the next comparison with isActive sees the
      // new state.
      renderer.cameraTracker.setPaused(active);
    }
  }

  public static native long nativeCreateWorldLockedRenderer(long state, boolean startVisible);
}
