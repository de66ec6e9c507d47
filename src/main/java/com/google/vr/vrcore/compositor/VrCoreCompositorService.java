/*
 * Runs a compositor for VR apps inside an Android service, driven by two inputs: whether
 * persistent VR mode is on and which VR app is in the foreground. onCreate reads persistent VR
 * mode through reflection on android.app.VrManager and registers a state callback.
 * onForegroundAppChanged stores the app and calls applyState. On its first successful pass,
 * applyState builds the GL thread, overlay window, fade manager and settings listeners; on every
 * pass it pushes the app's pid, system UI mode and scheduler policy to the GL thread.
 * releaseResources undoes the start and blocks until the native renderer is gone. Screen on and
 * off pause and resume rendering, and the static compositor field is shared with dump and
 * onStartCommand.
 */
package com.google.vr.vrcore.compositor;

import android.app.VrStateCallback;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.vr.cardboard.EglFactory;
import com.google.vr.cardboard.MutableEglConfigChooser;
import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.compositor.performance.PerformanceOverlayService;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Date;
import java.util.concurrent.Executor;

import unnamed.AppPidTask;
import unnamed.BaseCompositorService;
import unnamed.BooleanSettingTask;
import unnamed.CompositorDestroyTask;
import unnamed.CompositorFadeManager;
import unnamed.CompositorGlThread;
import unnamed.CompositorPauseTask;
import unnamed.CompositorRenderer;
import unnamed.CompositorResumeTask;
import unnamed.CompositorSchedulerPolicyTask;
import unnamed.DisplayStateTask;
import unnamed.EventLogger;
import unnamed.FadeLog;
import unnamed.FeatureFlags2;
import unnamed.GraphicsPerformanceLogger;
import unnamed.HandlerExecutor;
import unnamed.ListenerHandle;
import unnamed.LogEvent;
import unnamed.OverlayCallback;
import unnamed.PersistentVrStateCallback;
import unnamed.ScreenshotTask;
import unnamed.ServiceEventForwarder;
import unnamed.SystemAlertOverlay;
import unnamed.VrComponentInfo;
import unnamed.VrSettings;
import unnamed.VrUtils;

/**
 * Service that runs the VR core compositor while a VR activity is current or persistent VR mode
 * is enabled.
 */
public class VrCoreCompositorService extends BaseCompositorService {

  /**
   * Shared compositor instance. It is null until applyState first creates it and is set back to
   * null at the end of releaseResources, so dump and onStartCommand check it before use.
   */
  public static VrCoreCompositor compositor;
  /**
   * Sentinel compared by identity, not by value: while currentApp is this exact object, applyState
   * refuses to start and reports the activity name as null.
   */
  private static final VrComponentInfo DEFAULT_APP_INFO =
      new VrComponentInfo(null /* component */, false /* useSysUi */, 0 /* pid */);
  /**
   * Created only when tracking is enabled. onScreenOff stops it but keeps it; releaseResources
   * stops and drops it.
   */
  private GraphicsPerformanceLogger overlayController;
  /**
   * True from the first successful start in applyState until releaseResources. Screen on and off
   * handling and onStartCommand do nothing useful while it is false.
   */
  private boolean connected;
  private VrSettings settingsManager;
  /**
   * Handle from registering the string-setting listener on settingsManager, passed back to
   * unregisterListener on release.
   */
  private ListenerHandle settingsListener;
  /**
   * The same instance is registered in onCreate and unregistered in onDestroy, so it is created
   * once per service object.
   */
  private final VrStateCallback vrStateCallback = new PersistentVrStateCallback(this);
  private VrComponentInfo currentApp = DEFAULT_APP_INFO;
  /**
   * Seeded in onCreate from VrManager and read by applyState as one of its start conditions.
   */
  public boolean persistentVrModeEnabled = false;

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    VrCoreCompositor compositor = VrCoreCompositorService.compositor;
    if (compositor != null) {
      String compositorName = String.valueOf(compositor);
      writer.println(new StringBuilder(compositorName.length() + 20)
          .append(" Active compositor: ").append(compositorName).toString());
      CompositorRenderer renderer = compositor.uiLayer;
      String rendererName = String.valueOf(renderer);
      writer.println(new StringBuilder(rendererName.length() + 20)
          .append("   Active renderer: ").append(rendererName).toString());
      // The handle is printed as lowercase hex, so a handle of 255 appears as 0xff.
      String nativeName = String.format("0x%x", Long.valueOf(renderer.nativeHandle));
      writer.println(new StringBuilder(nativeName.length() + 20)
          .append("   Native renderer: ").append(nativeName).toString());
      long nativeHandle = renderer.nativeHandle;
      // A zero handle means the native renderer has been released, so native state is only asked
      // for while the handle is non-zero.
      if (nativeHandle != 0L) {
        writer.println(renderer.compositor.nativeDumpState(nativeHandle, "   "));
      }
      CompositorFadeManager mgr = compositor.surfaceHolder;
      writer.println(" VrCoreCompositorFadeManager");
      FadeLog fadeLog = mgr.fadeLog;
      StringBuilder builder = new StringBuilder("  ");
      String logDump;
      if (fadeLog.events.isEmpty()) {
        logDump = builder.append("No log events in queue.\n").toString();
      } else {
        builder.append("Latest ");
        builder.append(fadeLog.events.size());
        builder.append(" log events:\n");
        // The walk over the events holds the events list's monitor, so logging that synchronizes
        // on the same list cannot change it mid-iteration.
        synchronized (fadeLog.events) {
          for (LogEvent event : fadeLog.events) {
            builder.append(" " + LogEvent.dateFormat.get().format(new Date(event.timestamp))
                + "   " + event.message);
            builder.append("\n");
          }
        }
        logDump = builder.toString();
      }
      writer.println(logDump);
      return;
    }
    writer.println("No active compositor.");
  }

  @Override
  public final void releaseResources() {
    // Runs even when not connected, so applyState() refuses to start until onForegroundAppChanged()
    // supplies a real app.
    currentApp = DEFAULT_APP_INFO;
    // Teardown runs once per start: connected is cleared first, so a second call only resets
    // currentApp and overlayComponent.
    if (connected) {
      connected = false;
      VrCoreCompositor compositor = VrCoreCompositorService.compositor;
      Log.i("VrCoreCompositor", ".stop");
      // The listener is unregistered, rendering paused and the destroy task queued under
      // compositor.lock, and the loop then waits on that lock. It relies on the lock being
      // notified after the GL thread zeroes nativeHandle, and it re-checks the handle after every
      // wakeup.
      synchronized (compositor.lock) {
        compositor.vrSettings.unregisterListener(compositor.layoutHelper);
        compositor.layoutHelper = null;
        PerformanceOverlayService.overlayHost = null;
        compositor.renderHandler.pauseRendering();
        compositor.renderHandler.post(new CompositorDestroyTask(compositor));
        // Wait until the GL thread has released the native renderer.
        while (compositor.uiLayer.nativeHandle != 0L) {
          try {
            compositor.lock.wait();
          } catch (InterruptedException e) {
            // An interrupt is only logged, and the loop goes back to waiting until the handle
            // reads zero.
            Log.w("VrCoreCompositor", "Interrupted while waiting for renderer close!");
          }
        }
      }
      if (compositor.uiLayerView != null) {
        // created tracks whether primaryDisplayReceiver is registered. It is set in the system-UI
        // branch at the end of applyState, and it is checked here so the receiver is unregistered
        // only once.
        if (compositor.created) {
          compositor.primaryDisplayReceiver.unregister(compositor.context);
          compositor.created = false;
        }
        compositor.uiLayerView.setFocusable(compositor.windowManager, false);
        compositor.uiLayerView.setVisible(compositor.windowManager, false);
        // The frame listener was only added for Daydream-capable settings in applyState, so it is
        // only removed under the same condition.
        if (compositor.vrSettings.isDaydreamCapable()) {
          SystemAlertOverlay overlay = compositor.uiLayerView;
          OverlayCallback callback = compositor.frameListener;
          if (overlay.callbacks.contains(callback)) {
            overlay.callbacks.remove(callback);
          }
        }
      }
      // Reverses the fade manager start done in applyState: it turns debug off, unregisters both
      // receivers and drops pending main-thread work.
      CompositorFadeManager mgr = compositor.surfaceHolder;
      mgr.debugEnabled = false;
      mgr.fadeLog.log("Fade manager stops.");
      mgr.fadeReceiverRegistration.unregister(mgr.context);
      mgr.mainHandler.removeCallbacksAndMessages(null);
      BroadcastReceiver receiver = mgr.shutdownReceiver;
      if (receiver != null) {
        mgr.context.unregisterReceiver(receiver);
      }
      // The GL thread is quit only after the wait above confirms the native renderer is released.
      compositor.renderHandler.quit();
      compositor.renderHandler = null;
      compositor.mainHandler.removeCallbacksAndMessages(null);
      GraphicsPerformanceLogger graphicsPerformanceLogger = this.overlayController;
      if (graphicsPerformanceLogger != null) {
        graphicsPerformanceLogger.stop();
        this.overlayController = null;
      }
      // Clearing the static field makes dump report no active compositor and makes the next
      // applyState build a fresh instance.
      VrCoreCompositorService.compositor = null;
      VrSettings vrSettings = this.settingsManager;
      if (vrSettings != null) {
        vrSettings.unregisterListener(settingsListener);
        this.settingsManager = null;
        settingsListener = null;
      }
    }
    // Cleared whether or not a compositor was running, matching the assignment at the end of
    // applyState.
    PerformanceOverlayService.overlayComponent = null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Reads persistent VR mode, then registers vrStateCallback. Both steps go through reflection,
    // and any failure is logged and leaves mode off or the callback unregistered.
    VrUtils.setProcessName("Compositor");
    initializeComponents();
    boolean enabled;
    try {
      Class<?> vrManagerClass = Class.forName("android.app.VrManager");
      Object vrManager = vrManagerClass.cast(getSystemService("vrmanager"));
      if (vrManager == null) {
        Log.e("VrManagerHelper", "No VR manager system service visible");
        enabled = false;
      } else {
        // Before SDK 29 the getter is getPersistentVrModeEnabled; from 29 on it is
        // isPersistentVrModeEnabled. Any reflection exception falls through to the catch and
        // yields false.
        enabled = Build.VERSION.SDK_INT < 29
            ? ((Boolean) vrManagerClass.getDeclaredMethod("getPersistentVrModeEnabled").invoke(vrManager))
                .booleanValue()
            : ((Boolean) vrManagerClass.getDeclaredMethod("isPersistentVrModeEnabled").invoke(vrManager))
                .booleanValue();
      }
    } catch (Exception e) {
      Log.e("VrManagerHelper", "Unable to return getPersistentVrModeEnabled.", e);
      enabled = false;
    }
    persistentVrModeEnabled = enabled;
    VrStateCallback callback = this.vrStateCallback;
    // Callbacks are delivered on the main looper. From SDK 29 the registration takes an Executor,
    // so the handler is wrapped in a HandlerExecutor; before that it takes the Handler directly.
    Handler handler = new Handler(Looper.getMainLooper());
    try {
      Class<?> vrManagerClass = Class.forName("android.app.VrManager");
      Object vrManager = vrManagerClass.cast(getSystemService("vrmanager"));
      if (vrManager == null) {
        Log.e("VrManagerHelper", "No VR manager system service visible");
        return;
      }
      if (Build.VERSION.SDK_INT >= 29) {
        HandlerExecutor executor = new HandlerExecutor(handler);
        vrManagerClass.getDeclaredMethod("registerVrStateCallback", Executor.class, VrStateCallback.class)
            .invoke(vrManager, executor, callback);
        return;
      }
      vrManagerClass.getDeclaredMethod("registerVrStateCallback", VrStateCallback.class, Handler.class)
          .invoke(vrManager, callback, handler);
    } catch (Exception e) {
      Log.e("VrManagerHelper", "Unable to register VrStateCallback instance.", e);
    }
  }

  @Override
  public final void onForegroundAppChanged(VrComponentInfo info) {
    // Any change of foreground app re-runs the whole applyState pass, which may start the
    // compositor or only update the pid and UI mode.
    currentApp = info;
    applyState();
  }

  @Override
  public final void onDestroy() {
    // Unregisters the callback registered in onCreate before the base class shuts down. A missing
    // service or reflection failure is only logged.
    VrStateCallback callback = this.vrStateCallback;
    try {
      Class<?> vrManagerClass = Class.forName("android.app.VrManager");
      Object vrManager = vrManagerClass.cast(getSystemService("vrmanager"));
      if (vrManager == null) {
        Log.e("VrManagerHelper", "No VR manager system service visible");
      } else {
        vrManagerClass.getDeclaredMethod("unregisterVrStateCallback", VrStateCallback.class)
            .invoke(vrManager, callback);
      }
    } catch (Exception e) {
      Log.e("VrManagerHelper", "Unable to register VrStateCallback instance.", e);
    }
    super.onDestroy();
  }

  @Override
  public final void onScreenOff() {
    if (connected) {
      VrCoreCompositor compositor = VrCoreCompositorService.compositor;
      Log.i("VrCoreCompositor", ".pause");
      // The fade-in flag is cleared on pause, before rendering stops.
      compositor.firstFadeInSent = false;
      CompositorGlThread glThread = compositor.renderHandler;
      // renderHandler can be null, so pause is skipped without a GL thread, while the performance
      // logger is still stopped.
      if (glThread != null) {
        glThread.pauseRendering();
        compositor.renderHandler.post(new CompositorPauseTask(compositor));
      }
      GraphicsPerformanceLogger graphicsPerformanceLogger = this.overlayController;
      if (graphicsPerformanceLogger != null) {
        graphicsPerformanceLogger.stop();
      }
    }
  }

  @Override
  public final void onScreenOn() {
    if (connected) {
      VrCoreCompositor compositor = VrCoreCompositorService.compositor;
      Log.i("VrCoreCompositor", ".resume");
      CompositorGlThread glThread = compositor.renderHandler;
      if (glThread != null) {
        // Mirrors onScreenOff(): the resume task is queued before rendering restarts, while onScreenOff()
        // stops rendering before queuing its task.
        glThread.post(new CompositorResumeTask(compositor));
        compositor.renderHandler.resumeRendering();
      }
      GraphicsPerformanceLogger graphicsPerformanceLogger = this.overlayController;
      if (graphicsPerformanceLogger != null) {
        // Restarts the logger that onScreenOff stopped. If tracking was never enabled, the field
        // is null and nothing happens.
        graphicsPerformanceLogger.start();
      }
    }
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    String str = "VrCoreCompositorService";
    if (!connected) {
      Log.e(str, "Cannot run command because service is not connected yet.");
      stopSelf();
      return 2;
    }
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null && bundle.containsKey("screenshot")) {
        // Screenshots are refused unless FeatureFlags2.debugBuild is set, and also when no
        // compositor exists.
        if (!FeatureFlags2.debugBuild) {
          Log.e(str, "Raw compositor screenshots are not allowed in production builds.");
        } else if (VrCoreCompositorService.compositor != null) {
          String file = bundle.getString("screenshot");
          if (file.length() == 0) {
            Log.e(str, "Tried to take screenshot, but no target path provided.");
          } else {
            // A path not starting with '/' is resolved under the app's files directory. For
            // example, "shot.png" becomes getFilesDir() + "/shot.png".
            if (file.charAt(0) != '/') {
              file = new File(getFilesDir(), file).getAbsolutePath();
            }
            int length = String.valueOf(file).length();
            Log.i(str, new StringBuilder(length + 37).append("Received screenshot intent, path = \"")
                .append(file).append("\"").toString());
            VrCoreCompositor compositor = VrCoreCompositorService.compositor;
            if (compositor.uiLayer != null) {
              // The capture runs as a task on the GL thread rather than on the calling thread.
              compositor.renderHandler.post(new ScreenshotTask(compositor, file));
            } else {
              Log.e("VrCoreCompositor", "Tried to take screenshot, but renderer was null.");
            }
          }
        } else {
          Log.e(str, "Tried to take screenshot, but compositor was null.");
        }
      }
    }
    return 1;
  }

  public final void applyDisplayState() {
    // Posts the system UI pid to the GL thread as a DisplayStateTask. It does nothing if there is
    // no compositor or no GL thread.
    VrCoreCompositor compositor = VrCoreCompositorService.compositor;
    if (compositor != null) {
      // Reads settingsManager, which applyState() sets while a compositor exists and releaseResources() clears
      // after the compositor.
      int sysUiPid = settingsManager.getSysUiPid();
      CompositorGlThread glThread = compositor.renderHandler;
      if (glThread != null) {
        glThread.post(new DisplayStateTask(compositor, sysUiPid));
      }
    }
  }

  public final void applyState() {
    boolean connected = this.connected;
    boolean persistentMode = this.persistentVrModeEnabled;
    VrComponentInfo info = this.currentApp;
    String name = String.valueOf(info != DEFAULT_APP_INFO ? info.component : null);
    new StringBuilder(String.valueOf(name).length() + 77).append("Start compositor - connected: ")
        .append(connected).append(", persistent mode: ").append(persistentMode)
        .append(", currVrActivity: ").append(name).toString();
    // Start needs a real app plus either persistent mode or an existing connection. For example,
    // with a real app, persistent mode off and not connected, it returns. With persistent mode on,
    // it starts. With connected already true, it skips the start block and only updates the pid,
    // UI mode and policy.
    if (this.currentApp == DEFAULT_APP_INFO || !this.persistentVrModeEnabled && !this.connected) {
      Log.i("VrCoreCompositorService", "Compositor not ready to start");
      return;
    }
    if (!this.connected) {
      this.connected = true;
      if (VrCoreCompositorService.compositor == null) {
        VrCoreCompositorService.compositor = new VrCoreCompositor(this);
      }
      VrCoreCompositor compositor2 = VrCoreCompositorService.compositor;
      // When the device is not interactive, the GL thread starts but rendering stays paused until
      // onScreenOn().
      boolean startPaused = !this.interactive;
      Log.i("VrCoreCompositor", ".start");
      if (compositor2.renderHandler != null) {
        Log.e("VrCoreCompositor", "GLThread is not null");
      }
      VrSettings protectedSettings = compositor2.vrSettings;
      boolean useProtectedContext;
      // Protected context is used only when the feature flag is on and the stored boolean setting
      // is true; the setting defaults to false.
      if (FeatureFlags2.useProtectedContext) {
        String tmp = protectedSettings.context.getResources().getString(R.string.protected_context_enabled_key);
        useProtectedContext = protectedSettings.backend.getBoolean(tmp, false);
      } else {
        useProtectedContext = false;
      }
      // hasFirstFrame holds the protected-context decision and is read below to turn on protected
      // buffers.
      compositor2.hasFirstFrame = useProtectedContext;
      CompositorRenderer compositorRenderer = compositor2.uiLayer;
      // A fresh GL thread is built on each start around the compositor's existing renderer; the
      // earlier check only logs if one was left over.
      compositor2.renderHandler = new CompositorGlThread("CompositorGLThd", compositorRenderer);
      EglFactory factory = new EglFactory();
      // The EGL factory asks for a priority ES 3 context, with a debug context only if the stored
      // setting says so.
      factory.setUsePriorityContext(true);
      factory.setEGLContextClientVersion(3);
      VrSettings debugSettings = compositor2.vrSettings;
      String debugKey = debugSettings.context.getResources().getString(R.string.egl_debug_context_key);
      factory.setUseDebug(debugSettings.backend.getBoolean(debugKey, false));
      if (compositor2.hasFirstFrame) {
        Log.i("VrCoreCompositor", "Use protected GL context in VrCoreCompositor.");
        factory.setUseProtectedBuffers(true);
      }
      compositor2.renderHandler.setEglContextClientVersion(3);
      compositor2.renderHandler.setEglConfigChooser(new MutableEglConfigChooser());
      compositor2.renderHandler.setEglContextFactory(factory);
      // The GL thread is configured fully before start(), because the context factory and config
      // chooser are set on it beforehand.
      compositor2.renderHandler.start();
      if (!startPaused) {
        compositor2.renderHandler.resumeRendering();
      }
      SystemAlertOverlay overlay = compositor2.uiLayerView;
      if (overlay != null) {
        WindowManager windowManager = compositor2.windowManager;
        RelativeLayout layout = overlay.layout;
        // Full-screen (-1 is MATCH_PARENT) overlay window with type 2038,
        // TYPE_APPLICATION_OVERLAY, and translucent format (-2). Gravity 51 is TOP|LEFT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, 0, 0, 2038, 1304, -2);
        params.gravity = 51;
        windowManager.addView(layout, params);
        compositor2.uiLayerView.setVisible(compositor2.windowManager, true);
        compositor2.uiLayerView.setFocusable(compositor2.windowManager, true);
        Log.i("VrCoreCompositor", "Transparent system alert UI layer is added.");
        if (compositor2.vrSettings.isDaydreamCapable()) {
          SystemAlertOverlay callbackOverlay = compositor2.uiLayerView;
          OverlayCallback callback = compositor2.frameListener;
          // The contains check keeps the frame listener from being added twice. releaseResources() removes it
          // the same way.
          if (!callbackOverlay.callbacks.contains(callback)) {
            callbackOverlay.callbacks.add(callback);
          }
          SystemAlertOverlay hideOverlay = compositor2.uiLayerView;
          hideOverlay.handler.removeCallbacks(hideOverlay.hideRunnable);
          // Any pending hide is removed before a new one is posted 2500 ms later, so only one hide
          // is queued at a time.
          hideOverlay.handler.postDelayed(hideOverlay.hideRunnable, 2500L);
        }
      }
      // Mirrors the fade manager teardown in releaseResources: debug on, log entry, and both
      // receivers registered.
      CompositorFadeManager mgr = compositor2.surfaceHolder;
      mgr.debugEnabled = true;
      mgr.fadeLog.log("Fade manager starts.");
      mgr.fadeReceiverRegistration.register(mgr.context);
      BroadcastReceiver receiver2 = mgr.shutdownReceiver;
      if (receiver2 != null) {
        mgr.context.registerReceiver(receiver2, CompositorFadeManager.FADE_INTENT_FILTER);
      }
      // layoutHelper holds the boolean-setting listener handle; releaseResources unregisters it
      // and sets it to null.
      compositor2.layoutHelper = compositor2.vrSettings.registerListener(new BooleanSettingTask(compositor2),
          VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal", "boolean_settings",
              compositor2.vrSettings.context.getResources().getString(R.string.compositor_boolean_setting_key)));
      // The settings object is kept across calls and dropped in releaseResources(). The listener is registered
      // anew on each start.
      if (settingsManager == null) {
        settingsManager = new VrSettings(this);
      }
      settingsListener = settingsManager.registerListener(new ServiceEventForwarder(this),
          VrSettingsProviderContract.createUri("com.google.vr.vrcore.settings_internal", "string_settings",
              settingsManager.context.getResources().getString(R.string.compositor_string_setting_key)));
      // Called only after settingsManager exists, since applyDisplayState reads the system UI pid
      // from it.
      applyDisplayState();
      if (settingsManager.isTrackingEnabled()) {
        if (this.overlayController == null) {
          EventLogger eventLogger = VrCoreApplication.fromService(this).eventLogger;
          this.overlayController = new GraphicsPerformanceLogger(eventLogger);
        }
        // The performance logger is created whenever tracking is enabled, but started only if
        // interactive. onScreenOn() starts it later.
        if (this.interactive) {
          this.overlayController.start();
        }
      }
    }
    // From here the steps run on every pass, whether or not the compositor was just started.
    VrComponentInfo pidInfo = this.currentApp;
    if (VrCoreCompositorService.compositor == null) {
      Log.e("VrCoreCompositorService", "Tried to set current app PID, but compositor was null.");
    } else {
      int pid = pidInfo.pid;
      // Apps flagged useSysUi report the system UI pid from settings instead of their own pid.
      if (pidInfo.useSysUi) {
        pid = settingsManager.getSysUiPid();
      }
      VrCoreCompositor compositor = VrCoreCompositorService.compositor;
      // A pending message 3 is pushed back to 400 ms from now. If none is pending, nothing is
      // sent.
      if (compositor.mainHandler.hasMessages(3)) {
        compositor.mainHandler.removeMessages(3);
        compositor.mainHandler.sendEmptyMessageDelayed(3, 400L);
      }
      CompositorGlThread glThread = compositor.renderHandler;
      if (glThread != null) {
        glThread.post(new AppPidTask(compositor, pid));
      } else {
        Log.e("VrCoreCompositor", "Current app PID cannot be set because renderer is null.");
      }
    }
    // Switching into system UI registers the display receiver and sends message 1. Switching out
    // unregisters it, sends message 2 and clears resumed. If the mode is unchanged, neither
    // happens.
    VrComponentInfo info2 = this.currentApp;
    if (info2 != null) {
      VrCoreCompositor compositor = VrCoreCompositorService.compositor;
      boolean useSysUi = info2.useSysUi;
      if (compositor.uiLayerView != null) {
        boolean created = compositor.created;
        if (!created && useSysUi) {
          compositor.primaryDisplayReceiver.register(compositor.context);
          Message.obtain(compositor.mainHandler, 1).sendToTarget();
          compositor.created = true;
        } else if (created && !useSysUi) {
          compositor.primaryDisplayReceiver.unregister(compositor.context);
          Message.obtain(compositor.mainHandler, 2).sendToTarget();
          compositor.created = false;
          compositor.resumed = false;
        }
      }
    }
    VrCoreCompositor compositor = VrCoreCompositorService.compositor;
    CompositorGlThread compositorGlThread = compositor.renderHandler;
    if (compositorGlThread != null) {
      // The scheduler policy task is queued on every pass while a GL thread exists.
      compositorGlThread.post(new CompositorSchedulerPolicyTask(compositor));
    }
    // Published for the performance overlay and cleared again by releaseResources.
    PerformanceOverlayService.overlayComponent = this.currentApp.component;
  }
}
