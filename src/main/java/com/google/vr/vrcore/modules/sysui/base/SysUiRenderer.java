/*
 * Drives a SysUI renderer from two inputs, surface availability and window visibility:
 * updateActiveState activates rendering only while both are true, configuring and starting the GL
 * render thread on first use, resuming the GVR layout and, when the renderer owns its window,
 * adding the layout as an overlay window. When either input becomes false, deactivate clears the
 * active flag and posts the focus updater to the render thread. postToRenderThread queues work and
 * also sets hasPendingFrame under lock, waking waiters. shutdown deactivates, quits the thread,
 * pauses, destroys native state at most once and shuts the layout down.
 */
package com.google.vr.vrcore.modules.sysui.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import com.google.vr.cardboard.EglFactory;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.GvrLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CompositorGlThread;
import unnamed.EglConfigChooser;
import unnamed.EventFactory;
import unnamed.NativeRenderer;
import unnamed.PoseState;
import unnamed.RenderCheckTask;
import unnamed.RenderFocusUpdater;
import unnamed.RenderLoop;
import unnamed.RendererEglFactory;

/**
 * Manages a renderer for displaying SysUI. Gives clients control over whether the renderer is
 * attached to a window and whether rendering is actually happening.
 */
public class SysUiRenderer {

  /**
   * When true, resuming adds gvrLayout to the window manager and pausing removes it again.
   */
  private final boolean ownsWindowView;

  public final GvrApi gvrApi;
  public final GvrLayout gvrLayout;
  private final WindowManager windowManager;
  public final NativeRenderer rendererState;
  public final CompositorGlThread renderThread;
  public final EventFactory registry;
  public final PoseState cameraTracker;
  /**
   * renderActive mirrors whether both inputs hold, shutdownStarted makes the native destroy in
   * shutdown run at most once, and advanceRequested is raised by requestFrame.
   */
  public final AtomicBoolean renderActive = new AtomicBoolean(false);
  public final AtomicBoolean shutdownStarted = new AtomicBoolean(false);
  public final AtomicBoolean advanceRequested = new AtomicBoolean(false);
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * True between gvrLayout.onResume and the matching pause, so resume and pause are each applied
   * once per transition.
   */
  private boolean resumed;
  private boolean surfaceAvailable;
  private boolean windowVisible;
  private final Runnable deactivateRunnable = new RenderFocusUpdater(this);
  // Set whenever work is posted to the render thread.
  public boolean hasPendingFrame;

  /**
   * Guards hasPendingFrame; postToRenderThread sets the flag and calls notifyAll while holding it.
   */
  public final Object lock = new Object();
  /**
   * When positive, getFrameTimeNanos reports this plus timeOffsetNanos instead of the system
   * clock.
   */
  public long baseTimeNanos;
  public long timeOffsetNanos;

  public final Runnable pauseRunnable = new RenderCheckTask(this);

  public boolean hasBaseTime;

  public static SysUiRenderer create(
      long nativeHandle, GvrLayout gvrLayout, String name, boolean ownsWindow) {
    return new SysUiRenderer(new NativeRenderer(nativeHandle), gvrLayout, name, ownsWindow);
  }

  public SysUiRenderer(
      NativeRenderer rendererState, GvrLayout gvrLayout, String name, boolean ownsWindow) {
    this.rendererState = rendererState;
    this.gvrLayout = gvrLayout;
    this.ownsWindowView = ownsWindow;
    gvrApi = gvrLayout.getGvrApi();
    windowManager = (WindowManager) gvrLayout.getContext().getSystemService(Context.WINDOW_SERVICE);
    renderThread = new CompositorGlThread(name, new RenderLoop(this));

    // The registry wraps a native registry acquired through the same native renderer handle.
    registry = new EventFactory(nativeAcquireRegistry(rendererState.nativeHandle));
    cameraTracker = new PoseState(gvrApi);
  }

  public static native long nativeAcquireRegistry(long nativeHandle);

  /**
   * With baseTimeNanos 1,000,000 and timeOffsetNanos 500 this returns 1,000,500; with
   * baseTimeNanos zero or negative it falls back to elapsedRealtimeNanos, and hasBaseTime is not
   * consulted.
   */
  public final long getFrameTimeNanos() {
    return baseTimeNanos > 0 ? baseTimeNanos + timeOffsetNanos : SystemClock.elapsedRealtimeNanos();
  }

  /** Flags that a new frame should be advanced. */
  public final void requestFrame() {
    advanceRequested.set(true);
  }

  /**
   * Acts only when rendering was active, so repeated calls post nothing; the same runnable is also
   * posted on activation, so the render thread sees each change.
   */
  private final void deactivate() {
    if (renderActive.get()) {
      cameraTracker.setPaused(false);
      renderActive.set(false);
      postToRenderThread(deactivateRunnable);
    }
  }

  /**
   * Any scheduled pauseRunnable is always cancelled, but the layout pause and window removal
   * happen only while resumed, so a second pause does nothing more.
   */
  public final void pause() {
    mainHandler.removeCallbacks(pauseRunnable);
    if (resumed) {
      resumed = false;
      gvrLayout.onPause();
      if (ownsWindowView) {
        windowManager.removeViewImmediate(gvrLayout);
      }
    }
  }

  /**
   * The runnable is queued before the flag is set, so a waiter woken by notifyAll finds the work
   * already posted.
   */
  public final void postToRenderThread(Runnable schedule) {
    renderThread.post(schedule);
    synchronized (lock) {
      hasPendingFrame = true;
      lock.notifyAll();
    }
  }

  private final void updateActiveState() {
    if (surfaceAvailable && windowVisible) {
      if (!renderActive.get()) {
        // The thread is started only once; the EGL client version 2, the context factory and the
        // config chooser are all set before start.
        if (!renderThread.started) {
          EglFactory factory = new RendererEglFactory(SysUiRenderer.this);
          factory.setEGLContextClientVersion(2);
          renderThread.setEglContextClientVersion(2);
          renderThread.setEglContextFactory(factory);
          renderThread.setEglConfigChooser(new EglConfigChooser(renderThread, 8, 24, 8));
          renderThread.start();
        }
        renderActive.set(true);
        cameraTracker.setPaused(true);
        postToRenderThread(deactivateRunnable);
        // Cancels a previously scheduled pauseRunnable so it does not run after this activation.
        mainHandler.removeCallbacks(pauseRunnable);
        if (!resumed) {
          resumed = true;
          gvrLayout.onResume();
          if (ownsWindowView) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The overlay fills the parent in both dimensions, does not take key focus, is laid
            // out in screen coordinates and is opaque.
            WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    0,
                    0,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.OPAQUE);
            params.setTitle("VrSysUi");
            windowManager.addView(gvrLayout, params);
          }
        }
      }
    } else {
      deactivate();
    }
  }

  /**
   * Only a real change re-runs updateActiveState, so repeated calls with the same value do
   * nothing.
   */
  public final void setSurfaceAvailable(boolean available) {
    if (surfaceAvailable != available) {
      surfaceAvailable = available;
      updateActiveState();
    }
  }

  public final void setWindowVisible(boolean visible) {
    if (windowVisible != visible) {
      windowVisible = visible;
      updateActiveState();
    }
  }

  /**
   * Rendering is deactivated and the thread quit before pausing; rendererState.destroy runs at
   * most once even if shutdown is called again, while gvrLayout.shutdown runs on every call.
   */
  public final void shutdown() {
    deactivate();
    if (renderThread.started) {
      renderThread.quit();
    }
    pause();
    if (shutdownStarted.compareAndSet(false, true)) {
      rendererState.destroy();
    }
    gvrLayout.shutdown();
  }

  public static native void nativeAdvanceFrame(long nativeRenderer, boolean sysuiActive);

  public static native void nativeInitialize(long nativeRenderer);

  public static native void nativeDestroy(long nativeRenderer);
}
