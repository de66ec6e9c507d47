/*
 * Hosts the VR system UI and builds most of its parts lazily. onCreate only pulls dependencies
 * from the component provider and registers the handedness receiver. The first
 * onForegroundAppChanged after creation or release builds the parts that flags and settings ask
 * for: the shared world-locked holder, dashboard session manager, compatibility 2D overlay,
 * heads-up presenter, passthrough widget, critical overlays and system overlay. It also stores
 * their references in fields that other callbacks null-check. Each later call routes the new
 * foreground app through the activity tracker, the compatibility overlay and the dashboard
 * refresh. releaseResources releases each built part, nulls its field and clears `started`, so the
 * next foreground change builds everything again.
 */
package com.google.vr.vrcore.modules.sysui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.keyboard.GvrKeyboard;
import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.base.CachedKeyguardState;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.compatibilityui.BackToVrActivity;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;
import com.google.vr.vrcore.modules.sysui.compatibilityui.SystemOverlayDummyActivity;
import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;
import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;
import com.google.vr.vrcore.modules.sysui.critical.recording.RecordingStatus;
import com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow;
import com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity;
import com.google.vr.vrcore.modules.sysui.util.ConfigUtil;
import com.google.vr.vrcore.modules.sysui.util.SwitchToPrimaryDisplayActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import unnamed.VrUtils;
import unnamed.FeatureFlags2;
import unnamed.DaydreamHelper;
import unnamed.BaseCompositorService;
import unnamed.VrComponentInfo;
import unnamed.VrManagerHelper;
import unnamed.EventLogger;
import unnamed.HandednessReceiver;
import unnamed.OverlayVisibilityListener;
import unnamed.AppEnvManager;
import unnamed.CacheEntry;
import unnamed.FeatureFlags3;
import unnamed.ActivityHolder;
import unnamed.BackButtonController;
import unnamed.SysUiEnvironment;
import unnamed.ResolutionToggleListener;
import unnamed.ResolutionChangeListener;
import unnamed.OverlayVisibilityCallback;
import unnamed.OverlayRefreshListener;
import unnamed.PrimaryDisplayVisibilityListener;
import unnamed.VirtualDisplayTask;
import unnamed.SetupState;
import unnamed.CriticalOverlayHolder;
import unnamed.NativeMessageBridge;
import unnamed.SystemMessageReceiver;
import unnamed.FadeOutListener;
import unnamed.SafetyArrowListener;
import unnamed.AppComponent;
import unnamed.SysUiSubcomponent;
import unnamed.DashboardBroadcastReceiver;
import unnamed.DashboardController;
import unnamed.DashboardSession;
import unnamed.DashboardSessionManager;
import unnamed.DashboardController2;
import unnamed.HeadsUpPresenter;
import unnamed.VideoSurfaceListener;
import unnamed.NotificationSource;
import unnamed.PassthroughUpdateCallback;
import unnamed.PassthroughWidget;
import unnamed.SystemOverlayLifecycle;
import unnamed.DisplayStateTracker;
import unnamed.StateListener2;
import unnamed.VrActivityTracker2;
import unnamed.VrAppSource;
import unnamed.ListenerHandle;
import unnamed.Size;
import unnamed.VrSettings;
import unnamed.SysUiComponentProvider;

public class VrSysUiService extends BaseCompositorService {
   /**
    * Provider obtained in onCreate; source of the injected dependencies and of every holder built
    * in onForegroundAppChanged.
    */
   private AppComponent sysUiComponents;
   /**
    * Given the component of each new foreground app before any other work in
    * onForegroundAppChanged.
    */
   private EventLogger keyguardTracker;
   /**
    * Non-null only while the dashboard flag was on at start; onStartCommand ignores every intent
    * while it is null.
    */
   public DashboardSessionManager dashboardSessionManager;
   /**
    * Its first fifteen cached entries are reset when the service starts, so those flags are read
    * again.
    */
   private FeatureFlags3 flagCache;
   private VrActivityTracker2 foregroundTracker;
   /**
    * Set only when critical overlays are created; release detaches its surface callback and
    * dismisses it.
    */
   private HeadsUpPresenter reprojectionOverlay;
   /**
    * Created when the dashboard, critical overlays or activity controller is enabled; the screen
    * and configuration callbacks skip its renderer while it is null.
    */
   private SysUiSubcomponent sysUiAppHolder;
   private HandednessReceiver handednessReceiver;
   /**
    * Source that the system overlay lifecycle's listener is added to at start and removed from at
    * release.
    */
   private NotificationSource sysUiInjectorConfig;
   private VrSettings vrSettings;
   private CriticalOverlayHolder criticalOverlayHolder;
   /**
    * Built only when the system overlay setting is on; refreshed when the dashboard activity comes
    * to the foreground.
    */
   private SystemOverlayLifecycle passthroughHolder;
   private RecordingStatus recordingStatus;
   private SafetyArrow safetyArrow;
   private SystemMessage systemMessage;
   private CompatibilityUiOverlay compatibilityUiOverlay;
   private PassthroughWidget passthroughWidget;
   private ActivityHolder sysUiSession;
   /**
    * Snapshot that onConfigurationChanged diffs against; it is set at start and cleared at
    * release.
    */
   private Configuration lastConfiguration;
   /**
    * True from the first foreground change until releaseResources; it guards setup, configuration
    * handling and setInteractive.
    */
   private boolean started;

   @Override
   protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
      // Only the header is written when no compatibility overlay exists.
      writer.println("VrSysUiService state:");
      CompatibilityUiOverlay overlay = this.compatibilityUiOverlay;
      if (overlay != null) {
         writer.println("  CompatibilityUiOverlay state:");
         // The printed labels map onto fields as resumed=overlayActive,
         // hasActive2dActivity=dismissPending, hasActive2dOverlay=vrAppForeground and
         // hasDummyActivity=overlayDisplayed; read dumps with this mapping.
         boolean resumed = overlay.overlayActive;
         boolean hasActive2dActivity = overlay.dismissPending;
         boolean hasActive2dOverlay = overlay.vrAppForeground;
         boolean hasDummyActivity = overlay.overlayDisplayed;
         // The builder capacity is only an initial size; StringBuilder grows if the text is
         // longer.
         writer.println(new StringBuilder(91)
            .append("    resumed=")
            .append(resumed)
            .append(" hasActive2dActivity=")
            .append(hasActive2dActivity)
            .append(" hasActive2dOverlay=")
            .append(hasActive2dOverlay)
            .append(" hasDummyActivity=")
            .append(hasDummyActivity)
            .toString());
         int last2DAppUid = overlay.last2dAppUid;
         int lastVrAppUid = overlay.lastVrAppUid;
         writer.println(new StringBuilder(53)
            .append("    last2DAppUid=")
            .append(last2DAppUid)
            .append(" lastVrAppUid=")
            .append(lastVrAppUid)
            .toString());
         // The native renderer state is dumped with a four-space prefix so it nests under the
         // overlay section.
         String nativeState = CompatibilityUiOverlay.nativeDump(overlay.sysUiApp.renderer.rendererState.nativeHandle, "    ");
         writer.println(nativeState);
      }
   }

   @Override
   public final void releaseResources() {
      DashboardSessionManager dsm = this.dashboardSessionManager;
      if (dsm != null) {
         // The session is closed while the dashboard, world-locked app and executor fields are
         // still set; the receiver and component listener are then undone in the reverse of their
         // setup.
         dsm.closeImmediately(6);
         DashboardBroadcastReceiver broadcastReceiver = dsm.dashboard.receiver;
         broadcastReceiver.events.unregisterReceiver(broadcastReceiver);
         dsm.dashboard = null;
         dsm.worldLockedApp = null;
         dsm.taskExecutor = null;
         dsm.componentTracker.removeListener(dsm.listener);
         this.dashboardSessionManager = null;
      }
      CompatibilityUiOverlay uiOverlay = this.compatibilityUiOverlay;
      if (uiOverlay != null) {
         // The overlay is suppressed and hidden, its event listeners are disconnected and its
         // queued main-thread work is dropped. The keyguard visibility listener added at start is
         // then removed.
         uiOverlay.suppressed = true;
         uiOverlay.hide();
         uiOverlay.eventFactory.getDispatcher().disconnect(uiOverlay.listeners);
         uiOverlay.mainHandler.removeCallbacksAndMessages(null);
         BackButtonController backButtonController = uiOverlay.keyguardController;
         uiOverlay.visibilityListeners.remove(backButtonController);
         // The wake lock is released only when it is held.
         if (uiOverlay.wakeLock.isHeld()) {
            uiOverlay.wakeLock.release();
         }

         this.compatibilityUiOverlay = null;
      }
      PassthroughWidget widget = this.passthroughWidget;
      if (widget != null) {
         // The listener exists only when passthrough was enabled at start, so it may be null here;
         // the widget is disabled either way.
         ListenerHandle passthroughState = widget.passthroughState;
         if (passthroughState != null) {
            widget.safety.unregisterListener(passthroughState);
            widget.passthroughState = null;
         }
         widget.disable();
         this.passthroughWidget = null;
      }
      HeadsUpPresenter presenter = this.reprojectionOverlay;
      if (presenter != null) {
         // The surface callback is detached before dismissing, and the renderer surface is then
         // cleared with a null surface and -1.
         presenter.stateMachine.setCallback((VideoSurfaceListener) null);
         presenter.dismiss();
         presenter.renderer.setSurface(null, -1);
         this.reprojectionOverlay = null;
      }
      ActivityHolder session = sysUiSession;
      if (session != null) {
         // The session lookup is dropped along with the world-locked controller it was given at
         // start.
         session.controller = null;
         sysUiSession = null;
      }
      SysUiSubcomponent appHolder = this.sysUiAppHolder;
      if (appHolder != null) {
         // The world-locked app is hidden, paused and untracked first. Its input source then stops
         // capture, removes its listeners, clears its entity, closes any transition starter and
         // drops its app reference. Only after that is the renderer shut down and the event sink
         // reset.
         WorldLockedSysUiApp workerApp = appHolder.getWorldLockedSysUiApp();
         workerApp.wantsVisible = false;
         workerApp.activeSlots.clear();
         workerApp.renderer.pause();
         workerApp.updateTracking();
         AppEnvManager inputSource = workerApp.inputSource;
         inputSource.appEnvCapturer.stop();
         inputSource.sessionHelper.removeListener(inputSource.captureCallback);
         inputSource.pendingSession = null;
         inputSource.scheduler.removeListener(inputSource.retryCallback);
         inputSource.updateVisibility(false);
         inputSource.appEnvUi.clearEntity();
         DaydreamApi transitionStarter = inputSource.transitionStarter;
         if (transitionStarter != null) {
            transitionStarter.close();
            inputSource.transitionStarter = null;
         }

         inputSource.sysUiApp = null;
         workerApp.renderer.shutdown();
         VrAppSource eventSink = workerApp.eventSink;
         eventSink.started = true;
         eventSink.reset();
         eventSink.shutdown();
         DisplayStateTracker sceneLoader = workerApp.sceneLoader;
         // This mirrors the start condition, where pending is set only when the scene loader
         // connects, so the disconnect happens only after a connect.
         if (sceneLoader.featureEnabled && sceneLoader.pending) {
            sceneLoader.pending = false;
            sceneLoader.host.removeListener(sceneLoader.callback);
            sceneLoader.dispatcher.disconnect(sceneLoader.listeners);
         }

         // Wall-clock time of the shutdown, in milliseconds.
         workerApp.shutdownTimestamp = System.currentTimeMillis();
         this.sysUiAppHolder = null;
      }
      RecordingStatus status = this.recordingStatus;
      if (status != null) {
         // Each critical piece releases its request on the shared overlay app under its own index:
         // 0 for the safety arrow, 1 for the system message and 2 for recording status.
         status.indicatorReceiver.unregister(status.context);
         status.overlayApp.releaseRequest(2);
         status.lullaby.getDispatcher().disconnect(status.listeners);
         this.recordingStatus = null;
      }
      SafetyArrow arrow = this.safetyArrow;
      if (arrow != null) {
         arrow.safetyState.unregisterListener(arrow.arrowState);
         arrow.arrowState = null;
         arrow.handler.removeCallbacks(arrow.hideCompleteRunnable);
         arrow.overlayApp.releaseRequest(0);
         this.safetyArrow = null;
      }
      SystemMessage message = this.systemMessage;
      if (message != null) {
         message.displayReceiver.unregister(message.context);
         message.cancelReceiver.unregister(message.context);
         SystemMessageReceiver receiver = message.statusReceiver;
         // The registered flag mirrors the guarded registration at start, so the volume receiver
         // is unregistered only if it was registered.
         if (receiver.registered) {
            receiver.registered = false;
            receiver.context.unregisterReceiver(receiver);
         }

         message.lullaby.getDispatcher().disconnect(message.dispatcher);
         message.overlayApp.releaseRequest(1);
         this.systemMessage = null;
      }
      CriticalOverlayHolder criticalHolder = this.criticalOverlayHolder;
      if (criticalHolder != null) {
         // The critical app is hidden, paused, emptied of requests and shut down, after the three
         // pieces that drew on it have released their requests.
         CriticalOverlayApp app = criticalHolder.getCriticalOverlayApp();
         app.visible = false;
         app.renderer.pause();
         app.pendingRequests.clear();
         app.renderer.shutdown();
         this.criticalOverlayHolder = null;
      }
      SystemOverlayLifecycle overlay = this.passthroughHolder;
      if (overlay != null) {
         // The listener is removed from the notification source before the lifecycle is destroyed.
         sysUiInjectorConfig.removeListener(overlay.getListener());
         this.passthroughHolder.destroy();
         this.passthroughHolder = null;
      }
      HandednessReceiver receiver = handednessReceiver;
      if (receiver != null) {
         unregisterReceiver(receiver);
         handednessReceiver = null;
      }
      // The stored pid is reset to -1 even when start never set it, which happens when the
      // critical overlay flag is off.
      vrSettings.setSysUiPid(-1);
      this.lastConfiguration = null;
      // Clearing this lets the next foreground change run the full setup again.
      this.started = false;
      boolean debug = FeatureFlags2.debugBuild;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      if (this.started) {
         // diff returns ActivityInfo CONFIG_* bits, and bit 4 is CONFIG_LOCALE. A locale change
         // therefore makes both renderers request a new frame, while an orientation-only change
         // sets 0x80 and redraws nothing here.
         int bitsChanged = newConfig.diff(this.lastConfiguration);
         // A copy is stored so the next diff compares against this state.
         this.lastConfiguration = new Configuration(newConfig);
         if ((bitsChanged & 4) != 0) {
            SysUiSubcomponent appHolder = this.sysUiAppHolder;
            if (appHolder != null) {
               appHolder.getWorldLockedSysUiApp().renderer.requestFrame();
            }
            CriticalOverlayHolder criticalHolder = this.criticalOverlayHolder;
            if (criticalHolder != null) {
               criticalHolder.getCriticalOverlayApp().renderer.requestFrame();
            }
         }
      }
   }

   @Override
   public final void onCreate() {
      VrUtils.setProcessName("SysUi");
      NativeLibraryLoader.loadLibraryAndInitNativeState(this);
      if (!DaydreamHelper.isRunningUnderRobolectric()) {
         GvrKeyboard.initialize(this);
      }

      this.initializeComponents();
      this.sysUiComponents = SysUiComponentProvider.from(this);
      this.keyguardTracker = this.sysUiComponents.getPreferences();
      this.vrSettings = this.sysUiComponents.getVrCore();
      this.flagCache = this.sysUiComponents.getFeatureFlags();
      this.foregroundTracker = this.sysUiComponents.getSettings();
      this.sysUiInjectorConfig = this.sysUiComponents.getNotificationSource();
      // The receiver is built around vrSettings and listens for the sync-handedness action
      // registered below.
      this.handednessReceiver = new HandednessReceiver(this.vrSettings);
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.google.vr.vrcore.modules.sysui.SYNC_HANDEDNESS_ACTION");
      // Registered once per service instance; releaseResources unregisters it and clears the field.
      this.registerReceiver(handednessReceiver, filter);
      if (FeatureFlags2.enableFakeNotifications) {
         // Only a debug flag starts the fake notification service, by explicit component in the
         // same package.
         ComponentName fakeNotificationServiceName = new ComponentName("com.google.vr.vrcore", "com.google.vr.vrcore.modules.sysui.debug.FakeNotificationService");
         Intent startIntent = new Intent();
         startIntent.setComponent(fakeNotificationServiceName);
         this.startService(startIntent);
      }
   }

   @Override
   public final void onForegroundAppChanged(VrComponentInfo newApp) {
      this.keyguardTracker.setCurrentComponent(newApp.component);
      if (!this.started) {
         this.started = true;
         FeatureFlags3 cachedFlags = this.flagCache;
         // Drops every cached boolean flag so it is read again on next access.
         for (int i = 0; i < 15; i++) {
            CacheEntry entry = (CacheEntry) cachedFlags.cache.get(i);
            synchronized (entry) {
               entry.value = null;
               entry.computed = false;
            }
         }
         Resources resources = this.sysUiComponents.getResources();
         // The starting configuration is taken from the provider's resources so that later
         // configuration changes have a baseline to diff against.
         this.lastConfiguration = new Configuration(resources.getConfiguration());
         boolean createCriticalOverlays;
         // Critical overlays need the flag and a loaded native platform; the && means a load is
         // attempted only when the flag is on.
         createCriticalOverlays = this.flagCache.isCriticalOverlayEnabled() && NativeLibraryLoader.loadNativeGvrPlatform(this);
         boolean setDashboardConfig = this.flagCache.isDashboardEnabled();
         boolean safetyArrowEnabled;
         // The safety arrow and passthrough widget are enabled only when cylinder parameters exist
         // and have graphics enabled; null parameters disable both.
         Preferences$SafetyCylinderParams cylinderParams = this.vrSettings.getSafetyCylinderParams();
         if (cylinderParams != null && cylinderParams.getGraphicsEnabled()) {
            safetyArrowEnabled = true;
         } else {
            safetyArrowEnabled = false;
         }
         boolean needAppManager = this.flagCache.isActivityControllerEnabled();
         // The holder is shared by three features, so any one of them creates it; later code
         // depends on this when it reads sysUiAppHolder without a check.
         if (setDashboardConfig || createCriticalOverlays || needAppManager) {
            this.sysUiAppHolder = this.sysUiComponents.createDisplayHelper();
         }

         if (setDashboardConfig) {
            this.dashboardSessionManager = this.sysUiComponents.getRendererComponent();
            this.dashboardSessionManager.dashboard = this.sysUiAppHolder.getDashboard();
            DashboardBroadcastReceiver broadcastReceiver = this.dashboardSessionManager.dashboard.receiver;
            IntentFilter filter = new IntentFilter("com.google.vr.vrcore.dashboard.SHOW_APP_LIBRARY");
            // The cast action is added only if cast is enabled at start; a later change to that
            // setting takes effect at the next start.
            if (broadcastReceiver.settings.isCastEnabled()) {
               filter.addAction("com.google.vr.vrcore.dashboard.SHOW_CAST");
            }

            broadcastReceiver.events.registerReceiver(broadcastReceiver, filter);
            this.dashboardSessionManager.worldLockedApp = this.sysUiAppHolder.getWorldLockedSysUiApp();
            // The executor posts tasks onto the world-locked renderer's thread through a method
            // reference.
            this.dashboardSessionManager.taskExecutor = this.dashboardSessionManager.worldLockedApp.renderer::postToRenderThread;
            this.dashboardSessionManager.componentTracker.addListener(this.dashboardSessionManager.listener);
         }

         if (createCriticalOverlays) {
            HeadsUpPresenter headsUpPresenter = this.sysUiAppHolder.getHeadsUpPresenter();
            this.reprojectionOverlay = headsUpPresenter;
            // If no external video surface is obtained, this is only logged and the rest of the
            // setup continues.
            if (!headsUpPresenter.gvrLayout.enableAsyncReprojectionVideoSurface(headsUpPresenter.surfaceListener, new Handler(Looper.getMainLooper()), false)) {
               Log.e("HeadsUpOverlay", "Failed to get an external video surface");
            }
            CompatibilityUiOverlay overlay = this.sysUiAppHolder.getCompatibilityUiOverlay();
            this.compatibilityUiOverlay = overlay;
            Event configEvent = overlay.eventFactory.createEvent("SetConfigEvent");
            FeatureFlags3 overlayFlags = overlay.sysUiSettings;
            // The first reader under the lock resolves the level and stores it; later reads reuse
            // it. This entry sits in defaultCache, not in the cache reset above.
            CacheEntry levelEntry = (CacheEntry) overlayFlags.defaultCache.get(0);
            long compatibilityFeatureLevel;
            synchronized (levelEntry) {
               if (!levelEntry.computed) {
                  levelEntry.value = overlayFlags.resources.resolver.getLong("compatibility_ui_feature_level");
                  levelEntry.computed = true;
               }

               compatibilityFeatureLevel = (Long) levelEntry.value;
            }

            configEvent.setValue("compatibilityUiFeatureLevel", Long.valueOf(compatibilityFeatureLevel));
            ConfigUtil.nativeSetConfig(overlay.configUtil.nativeConfigPtr, configEvent.nativeHandle);
            // The result of this check decides both the properties sent below and whether virtual
            // display sizing runs.
            overlay.initialized = overlay.sysUiSettings.isVr2dDisplayEnabled();
            OverlayVisibilityCallback visibilityCallback = new OverlayVisibilityCallback(overlay);
            CompatibilityUiOverlay.nativeRegisterVisibilityCallback(overlay.sysUiApp.renderer.rendererState.nativeHandle, visibilityCallback);
            Context overlayContext = overlay.context;
            boolean displayEnabled = overlay.initialized;
            // Applies the 2D virtual display properties to VrManager through reflection.
            setDisplayProperties: {
               Class<?> propertiesClass;
               try {
                  propertiesClass = Class.forName("android.app.Vr2dDisplayProperties");
               } catch (Exception e) {
                  Log.e("VrManagerHelper", "Could not create virtual display property class:" + e);
                  break setDisplayProperties;
               }
               Object properties;
               try {
                  Class<?> builderClass = Class.forName("android.app.Vr2dDisplayProperties$Builder");
                  Object builder = builderClass.getConstructor().newInstance();
                  builderClass.getDeclaredMethod("setEnabled", boolean.class).invoke(builder, displayEnabled);
                  properties = builderClass.getDeclaredMethod("build").invoke(builder);
               } catch (Exception e) {
                  Log.e("VrManagerHelper", "Could not create virtual display property Builder class:" + e);
                  break setDisplayProperties;
               }
               try {
                  Class<?> managerClass = Class.forName("android.app.VrManager");
                  Object vrManager = managerClass.cast(overlayContext.getSystemService("vrmanager"));
                  if (vrManager != null) {
                     managerClass.getDeclaredMethod("setVr2dDisplayProperties", propertiesClass).invoke(vrManager, properties);
                  } else {
                     Log.e("VrManagerHelper", "No VR manager system service visible");
                  }
               } catch (Exception e) {
                  Log.e("VrManagerHelper", "Unable to set 2D virtual display properties on VrManager: " + e);
               }
            }
            // The virtual display is sized from the panel density at 720 by 900 units per 320 dpi.
            // For 480 dpi this gives 1080 by 1350, and for 420 dpi integer division gives 945 by
            // 1181.
            if (overlay.initialized) {
               Display sysUiDisplay = overlay.displayManager.getDisplay(0);
               DisplayMetrics metrics = new DisplayMetrics();
               sysUiDisplay.getRealMetrics(metrics);
               int densityDpi = metrics.densityDpi;
               overlay.lastDisplayState = densityDpi;
               overlay.pendingUpdates = densityDpi * 720 / 320;
               overlay.lastDisplayHeight = densityDpi * 900 / 320;
               overlay.rotationMode = 1;
               int rotation = sysUiDisplay.getRotation();
               Point displaySize = new Point();
               sysUiDisplay.getRealSize(displaySize);
               // Rotations 1 and 3 are ROTATION_90 and ROTATION_270, so the width and height are
               // swapped back to the panel's natural orientation.
               if (rotation == 1 || rotation == 3) {
                  int tmpSize = displaySize.x;
                  displaySize.x = displaySize.y;
                  displaySize.y = tmpSize;
               }

               overlay.lastDisplayWidth = displaySize.x;
               boolean isLandscape;
               // With the 720:900 ratio the virtual size starts portrait. The swap below makes it
               // landscape when the panel's natural size is landscape: a 2560x1440 panel at 480
               // dpi gives 1350x1080.
               if (overlay.pendingUpdates > overlay.lastDisplayHeight) {
                  isLandscape = true;
               } else {
                  isLandscape = false;
               }

               boolean resolutionDiffers;
               if (displaySize.x > displaySize.y) {
                  resolutionDiffers = true;
               } else {
                  resolutionDiffers = false;
               }

               if (isLandscape != resolutionDiffers) {
                  int tempDpi = overlay.pendingUpdates;
                  overlay.pendingUpdates = overlay.lastDisplayHeight;
                  overlay.lastDisplayHeight = tempDpi;
               }

               VrSettings settings = overlay.settingsManager;
               Size virtualDisplaySize = null;
               // Overrides apply only when development settings are on and the resolution override
               // key exists. The Size fields are reused: width holds the density override and
               // height holds the scale percent, so "240" and "150" give 240 dpi and a 1.5 view
               // scale.
               if (settings.isDevelopmentEnabled()) {
                  Resources settingsResources = settings.context.getResources();
                  if (settings.backend.hasKey(settingsResources.getString(R.string.resolution_override_key))) {
                     try {
                        virtualDisplaySize = new Size();
                        virtualDisplaySize.width = Integer.parseInt(settings.backend.getString(settingsResources.getString(R.string.display_density_dpi_override_key)));
                        virtualDisplaySize.height = Integer.parseInt(settings.backend.getString(settingsResources.getString(R.string.display_scale_percent_override_key)));
                     } catch (NumberFormatException e) {
                        Log.e("VrSettings", "Unable to parse resolution overrides: ", e);
                        virtualDisplaySize = null;
                     }
                  }
               }

               if (virtualDisplaySize != null) {
                  overlay.lastDisplayState = virtualDisplaySize.width;
                  CompatibilityUiOverlay.nativeScaleDisplayView((float) virtualDisplaySize.height / 100.0F);
               }

               // The final width, height and density are applied, including any density override.
               VrManagerHelper.setVr2dDisplayProperties(overlay.context, overlay.pendingUpdates, overlay.lastDisplayHeight, overlay.lastDisplayState);
            }

            // This listener and the event connections below are undone at release through the
            // visibility list and the listener dispatcher.
            overlay.addVisibilityListener(overlay.keyguardController);
            overlay.eventFactory.getDispatcher().connect(overlay.listeners, "vrcore::sysui::CompatibilityUiRequestDisplayUpdateEvent", new OverlayRefreshListener(overlay));
            // The primary display visibility event is connected only where VR is not supported.
            if (!DaydreamHelper.isVrSupported) {
               overlay.eventFactory.getDispatcher().connect(overlay.listeners, "vrcore::sysui::CompatibilityUiDisplayVisibilityUpdateEvent", new PrimaryDisplayVisibilityListener(overlay));
            }

            overlay.eventFactory.getDispatcher().connect(overlay.listeners, "vrcore::sysui::CompatibilityUiRotateVirtualDisplayEvent", new ResolutionToggleListener(overlay));
            overlay.eventFactory.getDispatcher().connect(overlay.listeners, "vrcore::sysui::ChangeVirtualDisplayResolutionEvent", new ResolutionChangeListener(overlay));
            SetupState setupState = overlay.setupState;
            boolean createDvds;
            // The virtual display task runs on the setup executor only when VR is supported and
            // setup is incomplete, and the flag records that it was started.
            if (DaydreamHelper.isVrSupported && !setupState.checker.isSetupComplete()) {
               createDvds = true;
            } else {
               createDvds = false;
            }

            setupState.creatingVirtualDisplay = createDvds;
            if (createDvds) {
               setupState.executor.execute(new VirtualDisplayTask(setupState));
            }

            // The service watches overlay visibility through its own listener object.
            this.compatibilityUiOverlay.addVisibilityListener(new OverlayVisibilityListener(this));
            if (safetyArrowEnabled) {
               PassthroughWidget widget = this.sysUiAppHolder.getPassthroughWidget();
               this.passthroughWidget = widget;
               // Passthrough needs the build flag and see-through support. Otherwise the widget is
               // still stored, so release still disables it.
               if (FeatureFlags2.enablePassthrough && widget.safety.isSeeThroughSupported()) {
                  widget.passthroughState = widget.safety.registerListener(new PassthroughUpdateCallback(widget), widget.safety.getBooleanSettingsUri());
                  widget.widgetHandle.sendEvent("vrcore::sysui::AddFrameBufferWidgetEvent");
                  widget.update();
                  Log.i("PassthroughWidget", "SysUI passthrough is initialized.");
               } else {
                  Log.i("PassthroughWidget", "SysUI see-through is disabled.");
               }
            }
         }

         if (needAppManager) {
            // The session controller is the world-locked one from the shared holder; release
            // clears it.
            this.sysUiSession = this.sysUiComponents.getBoundarySetupHost();
            this.sysUiSession.controller = this.sysUiAppHolder.getWorldLockedController();
         }

         if (this.sysUiAppHolder != null) {
            WorldLockedSysUiApp sysUiApp = this.sysUiAppHolder.getWorldLockedSysUiApp();
            DisplayStateTracker sceneLoader = sysUiApp.sceneLoader;
            // The scene loader connects once; pending marks the connection, and the current
            // foreground app is evaluated immediately instead of waiting for the next change.
            if (sceneLoader.featureEnabled && !sceneLoader.pending) {
               sceneLoader.pending = true;
               sceneLoader.host.addListener(sceneLoader.callback);
               sceneLoader.onDisplayStateChanged(sceneLoader.host.foregroundApp);
               sceneLoader.dispatcher.connect(sceneLoader.listeners, "vrcore::sysui::CompatibilityUiDisplayVisibilityUpdateEvent", sceneLoader.eventListener);
            }
            AppEnvManager inputSource = sysUiApp.inputSource;
            // The input source is attached to the world-locked app; release detaches it by nulling
            // sysUiApp.
            inputSource.attachApp(sysUiApp);
         }

         if (createCriticalOverlays) {
            // Recording status is created only when screen capture is enabled and the safety arrow
            // only when arrow graphics are enabled; the system message is always created.
            this.criticalOverlayHolder = this.sysUiComponents.createRenderSession();
            if (this.vrSettings.isScreenCaptureEnabled()) {
               RecordingStatus status = this.criticalOverlayHolder.getRecordingStatus();
               this.recordingStatus = status;
               status.nativeInitialize(status.handle);
               status.indicatorReceiver.register(status.context);
               status.lullaby.getDispatcher().connect(status.listeners, "vrcore::sysui::RecordingStatusFadeToInvisibleCompleteEvent", new FadeOutListener(status));
            }

            if (safetyArrowEnabled) {
               this.safetyArrow = this.criticalOverlayHolder.getSafetyArrow();
               this.safetyArrow.nativeInitialize(this.safetyArrow.handle);
               // The arrow keeps its listener handle so release can unregister it; the safe region
               // state is then read right away.
               this.safetyArrow.arrowState = this.safetyArrow.safetyState.registerListener(new SafetyArrowListener(this.safetyArrow), this.safetyArrow.safetyState.getBooleanSettingsUri());
               this.safetyArrow.refreshSafeRegionState();
            }

            this.systemMessage = this.criticalOverlayHolder.getSystemMessage();
            NativeMessageBridge bridge = this.systemMessage.nativeBridge;
            // Native state is initialized through the bridge owner with the bridge's handle.
            bridge.owner.nativeInitialize(bridge.handle);
            this.systemMessage.lullaby.getDispatcher().connect(this.systemMessage.dispatcher, "vrcore::sysui::HideSystemMessageCompleteEvent", this.systemMessage.stateListener);
            this.systemMessage.displayReceiver.register(this.systemMessage.context);
            this.systemMessage.cancelReceiver.register(this.systemMessage.context);
            SystemMessageReceiver statusReceiver = this.systemMessage.statusReceiver;
            // The volume-change receiver is registered at most once, and the registered flag
            // guards both this and the unregister at release.
            if (!statusReceiver.registered) {
               statusReceiver.registered = true;
               IntentFilter systemMessageFilter = new IntentFilter();
               systemMessageFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
               statusReceiver.context.registerReceiver(statusReceiver, systemMessageFilter);
            }

            CriticalOverlayApp service = this.criticalOverlayHolder.getCriticalOverlayApp();
            // The critical app is marked visible before its visibility is recomputed.
            service.visible = true;
            service.updateVisibility();
         }

         if (this.vrSettings.isSystemOverlayEnabled()) {
            this.passthroughHolder = this.sysUiComponents.createHeadsUpComponent();
            this.sysUiInjectorConfig.addListener(this.passthroughHolder.getListener());
            this.passthroughHolder.initialize();
         }

         // This runs with started already true, so only the tracker, overlay and dashboard routing
         // for the inherited foregroundApp happens here.
         this.onForegroundAppChanged(this.foregroundApp);
         // The stored system UI pid is this process id; releaseResources resets it with -1.
         if (this.flagCache.isCriticalOverlayEnabled()) {
            int pid = Process.myPid();
            this.vrSettings.setSysUiPid(pid);
         }

         if (FeatureFlags2.saveLullabyRegistry) {
            Log.i("VrSysUiService", "Saves the Lullaby Registry for testing.");
            if (this.sysUiAppHolder != null) {
               this.sysUiAppHolder.getWorldLockedSysUiApp();
            }

            if (this.criticalOverlayHolder != null) {
               this.criticalOverlayHolder.getCriticalOverlayApp();
            }
         }
      }

      // State changes only when the app differs by equals. Dashboard activities go to pendingApp
      // and others to lastLaunchedApp. lastVisibleApp records only non-null apps that do not use
      // system UI and are not overlay activities, and each listener is told about the new app.
      VrActivityTracker2 tracker = this.foregroundTracker;
      if (!Objects.equals(tracker.foregroundApp, newApp)) {
         tracker.previousApp = tracker.foregroundApp;
         tracker.foregroundApp = newApp;
         if (!VrActivityTracker2.isDashboardActivity(newApp)) {
            tracker.lastLaunchedApp = newApp;
         } else {
            tracker.pendingApp = newApp;
         }

         if (newApp != null && !newApp.useSysUi && !VrActivityTracker2.OVERLAY_ACTIVITY_NAMES.contains(newApp.component.getClassName())) {
            tracker.lastVisibleApp = newApp;
         }

         int listenerCount = tracker.listeners.size;

         for (int i = 0; i < listenerCount; i++) {
            StateListener2 listener = (StateListener2) tracker.listeners.valueAt(i);
            listener.onStateChanged(newApp);
         }
      }

      CompatibilityUiOverlay uiOverlay = this.compatibilityUiOverlay;
      if (uiOverlay != null) {
         // isVrApp holds newApp.useSysUi and decides below which UID field is updated and what
         // dismissPending becomes.
         boolean isVrApp = newApp.useSysUi;
         uiOverlay.foregroundComponent = newApp.component;
         boolean backToVrActivityEnabled;
         FeatureFlags3 flags = uiOverlay.sysUiSettings;
         // On API 29 and later the back-to-VR routing is off. Before that it comes from a cached
         // flag at index 9, which is one of the entries reset at start.
         if (Build.VERSION.SDK_INT >= 29) {
            backToVrActivityEnabled = false;
         } else {
            CacheEntry backToVrEntry = (CacheEntry) flags.cache.get(9);
            synchronized (backToVrEntry) {
               if (!backToVrEntry.computed) {
                  backToVrEntry.value = flags.resources.resolver.getBoolean("back_to_vr_activity_enabled");
                  backToVrEntry.computed = true;
               }

               backToVrActivityEnabled = (Boolean) backToVrEntry.value;
            }
         }

         if (backToVrActivityEnabled) {
            SysUiEnvironment environment = uiOverlay.overlayRouter;
            ComponentName component = newApp.component;
            // The 2D display counts as existing only when its id is not -1 and the display manager
            // still returns it.
            int vrDisplayId = VrManagerHelper.getVr2dDisplayId(environment.context);
            boolean vrDisplayExists;
            if (vrDisplayId != -1 && environment.displayManager.getDisplay(vrDisplayId) != null) {
               vrDisplayExists = true;
            } else {
               vrDisplayExists = false;
            }

            // When the back-to-VR activity is in front and the display exists, the user returns to
            // the last visible VR app through the primary-display activity. Home is launched
            // instead if that app is null, the launcher or the fallback home, or if the workspace
            // stack is empty. Without the display, the activity is told to finish.
            if (BackToVrActivity.component.equals(component)) {
               if (vrDisplayExists) {
                  VrComponentInfo lastVr = environment.dataBridge.lastVisibleApp;
                  String data = String.valueOf(lastVr != null ? String.valueOf(lastVr.component.flattenToString()).concat(".") : "null.");
                  String text = "Last VR component is ".concat(data);

                  boolean launchHome = true;
                  if (lastVr != null && !DaydreamHelper.getLauncherComponent().equals(lastVr.component) && !Consts.FALLBACK_HOME_COMPONENT_NAME.equals(lastVr.component)) {
                     Context context = environment.context;
                     // stackEmpty starts false, so a failed or skipped query counts as non-empty
                     // and leads to the primary-display switch.
                     boolean stackEmpty = false;
                     if (DaydreamHelper.isVrSupported) {
                        try {
                           Class<?> managerClass = Class.forName("android.app.VrManager");
                           Object vrManager = managerClass.cast(context.getSystemService("vrmanager"));
                           if (vrManager != null) {
                              stackEmpty = (Boolean) managerClass.getDeclaredMethod("isFullscreenWorkspaceStackEmpty").invoke(vrManager);
                           } else {
                              Log.e("VrManagerHelper", "No VR manager system service visible");
                           }
                        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                           Log.e("VrManagerHelper", "Unable to query stack emptiness.", e);
                        }
                     }

                     if (!stackEmpty) {
                        Intent pendingIntent = new Intent(environment.context, SwitchToPrimaryDisplayActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                        // context.
                        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        environment.displayConfig.startActivity(pendingIntent);
                        launchHome = false;
                     }
                  }

                  if (launchHome) {
                     // Where VR is supported, home goes through a HOME intent on the display
                     // config; otherwise the VR homescreen API is used.
                     if (DaydreamHelper.isVrSupported) {
                        Intent launcherIntent = new Intent("android.intent.action.MAIN");
                        launcherIntent.addCategory("android.intent.category.HOME");
                        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        environment.displayConfig.startActivity(launcherIntent);
                     } else {
                        environment.daydreamApi.launchVrHomescreen();
                     }
                  }

                  // Marking the environment initialized stops the launcher branch below from
                  // starting the back-to-VR activity again.
                  environment.initialized = true;
               } else {
                  BackToVrActivity.sendFinishBroadcast(environment.context);
               }
            } else if (vrDisplayExists && !BackToDashboardFrom2dActivity.returnComponent.equals(component) && !SwitchToPrimaryDisplayActivity.primaryDisplayComponent.equals(component) && !environment.initialized
               && DaydreamHelper.getLauncherComponent().equals(component)) {
               Intent startIntent = new Intent(environment.context, BackToVrActivity.class);
               startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               environment.displayConfig.startActivity(startIntent);
               environment.initialized = true;
            }
         }

         // The three routing activities are skipped so they never update the overlay's UIDs,
         // display sizing or keyguard state.
         if (!BackToDashboardFrom2dActivity.returnComponent.equals(uiOverlay.foregroundComponent) && !SwitchToPrimaryDisplayActivity.primaryDisplayComponent.equals(uiOverlay.foregroundComponent) && !BackToVrActivity.component.equals(uiOverlay.foregroundComponent)) {
            // The dummy activity is dismissed when it surfaces while vrAppForeground is false.
            if (SystemOverlayDummyActivity.component.equals(uiOverlay.foregroundComponent) && !uiOverlay.vrAppForeground) {
               uiOverlay.dismissDummyActivity();
            }

            if (FeatureFlags2.enableOverlayStateTracking && uiOverlay.settingsManager.isTrackingEnabled()) {
               // With tracking on, a pairing activity after setup requests type 3. Any other app,
               // or pairing during setup, moves a current type 3 back to 0.
               if (!VrActivityTracker2.isPairingActivity(newApp) || !DaydreamHelper.isSetupComplete(uiOverlay.context)) {
                  if (uiOverlay.visibilityTracker.getAppEnvType() == 3) {
                     uiOverlay.visibilityTracker.setRequestedType(0);
                  }
               } else if (uiOverlay.visibilityTracker.getAppEnvType() != 3) {
                  uiOverlay.visibilityTracker.setRequestedType(3);
               }
            }

            int appUid;

            try {
               // A package that cannot be found is logged and counted as UID 0.
               appUid = uiOverlay.packageManager.getPackageUid(uiOverlay.foregroundComponent.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
               String packageName = uiOverlay.foregroundComponent.getPackageName();
               Log.e("CompatibilityUiOverlay", "Failed to get UID for package '" + packageName + "' : " + e);
               appUid = 0;
            }

            if (isVrApp) {
               // The system UI service's own component is recorded as 0 instead of its UID.
               uiOverlay.last2dAppUid = Consts.VR_SYSUI_SERVICE_COMPONENT_NAME.equals(uiOverlay.foregroundComponent) ? 0 : appUid;
            } else {
               uiOverlay.lastVrAppUid = appUid;
            }

            // During setup the display is rescaled once to the panel width. With 1080 by 1350 at
            // 480 dpi and a 1440 panel width, the scale is 1.333, giving 1440 by 1800 at 640 dpi.
            // screenBlanked makes each direction apply once, and the base size is restored after
            // setup completes.
            if (uiOverlay.initialized && DaydreamHelper.isVrSupported) {
               if (!DaydreamHelper.isSetupComplete(uiOverlay.context) && !uiOverlay.screenBlanked) {
                  float scale = (float) uiOverlay.lastDisplayWidth / (float) uiOverlay.pendingUpdates;
                  VrManagerHelper.setVr2dDisplayProperties(uiOverlay.context, uiOverlay.lastDisplayWidth, (int) ((float) uiOverlay.lastDisplayHeight * scale), (int) ((float) uiOverlay.lastDisplayState * scale));
                  uiOverlay.screenBlanked = true;
               } else if (DaydreamHelper.isSetupComplete(uiOverlay.context) && uiOverlay.screenBlanked) {
                  VrManagerHelper.setVr2dDisplayProperties(uiOverlay.context, uiOverlay.pendingUpdates, uiOverlay.lastDisplayHeight, uiOverlay.lastDisplayState);
                  uiOverlay.screenBlanked = false;
               }
            }

            uiOverlay.dismissPending = isVrApp;
            boolean isKeyguardLocked = CachedKeyguardState.cachedIsKeyguardLocked();
            // A lock-screen event is logged only when the keyguard state changes: 2 on locking and
            // 3 on unlocking.
            if (uiOverlay.displayListening != isKeyguardLocked) {
               uiOverlay.displayListening = isKeyguardLocked;
               if (isKeyguardLocked) {
                  uiOverlay.logLockScreenEvent(2);
               } else {
                  uiOverlay.logLockScreenEvent(3);
               }
            }

            // The overlay is refreshed only after the UIDs, sizing and keyguard state above are
            // updated.
            uiOverlay.refreshOverlayState();
         }
      }

      // The system overlay is refreshed whenever the dashboard activity comes to the front and the
      // overlay exists.
      if (Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.equals(newApp.component) && this.vrSettings.isSystemOverlayEnabled() && this.passthroughHolder != null) {
         this.passthroughHolder.refresh();
      }
   }

   @Override
   public final void onScreenOff() {
      // Screen power changes only toggle renderer window visibility and the dashboard fade gate.
      this.setInteractive(false);
   }

   @Override
   public final void onScreenOn() {
      this.setInteractive(true);
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      if (this.dashboardSessionManager != null && intent != null && intent.getAction() != null) {
         String action = intent.getAction();
         if (action.equals("HOME_BUTTON_PRESSED")) {
            DashboardSessionManager manager = this.dashboardSessionManager;
            Log.i("DashboardSessionManager", "Received Daydream button press");
            // A home press is ignored when fading is off, which setInteractive sets while the
            // screen is off. It is also ignored during setup on VR devices, while a 2D system
            // overlay is shown, or when there is no session and the mode is 2.
            if (!manager.fadeEnabled) {
               Log.i("DashboardSessionManager", "Ignore Daydream button press: Screen is off.");
            } else if (DaydreamHelper.isVrSupported && !DaydreamHelper.isSetupComplete(manager.context)) {
               Log.i("DashboardSessionManager", "Ignore Daydream button press: Setup is not not complete.");
            } else if (manager.systemOverlayPresent) {
               Log.i("DashboardSessionManager", "Ignore Daydream button press: 2D system overlay is present.");
            } else if (manager.session != null || !(manager.dashboardMode == 2)) {
               DashboardSession session = manager.session;
               if (session != null) {
                  // The early returns for a closing or not-yet-resumed session still stop this
                  // start id before returning.
                  if (session.isClosed()) {
                     Log.i("DashboardSessionManager", "Ignore Daydream button press: Current dashboard session is exiting.");
                     this.stopSelf(startId);
                     return 2;
                  }
                  if (!manager.dashboard.resumed) {
                     Log.i("DashboardSessionManager", "Ignore Daydream button press: Dashboard session is active, but dashboard hasn't started resuming.");
                     this.stopSelf(startId);
                     return 2;
                  }
                  if (!(manager.dashboardMode == 2)) {
                     Log.i("DashboardSessionManager", "Ignore Daydream button press: Dashboard session is active, but dashboard activity hasn't been resumed.");
                     this.stopSelf(startId);
                     return 2;
                  }
               }
               DashboardController dashboard = manager.dashboard;
               if (dashboard == null) {
                  throw new IllegalStateException("Expected dashboard to be not null");
               }
               // With no shown target, an open session is closed with reason 1 and otherwise the
               // default is relaunched. A shown target on a resumed dashboard is shown again, and
               // any other case relaunches the default.
               if (manager.dashboard.runner.shownTarget == null) {
                  if (manager.session != null) {
                     manager.closeWithReason(1);
                  } else {
                     manager.relaunchDefault();
                  }
               } else if (dashboard.resumed) {
                  // While the dashboard is resuming, its shown screen is shown again.
                  DashboardController2 controller = dashboard.runner;
                  controller.show(controller.shownTarget);
               } else {
                  manager.relaunchDefault();
               }
            } else {
               Log.i("DashboardSessionManager", "Ignore Daydream button press: No dashboard session, but dashboard activity hasn't been paused.");
            }
         } else if (action.equals("VR_APP_DIED")) {
            DashboardSession session = this.dashboardSessionManager.session;
            if (session != null) {
               // Objects.equals also copes with a missing extra, which only matches a session
               // target with a null component.
               ComponentName diedComponent = (ComponentName) intent.getParcelableExtra("VR_APP_COMPONENT");
               if (Objects.equals(session.target.app.component, diedComponent)) {
                  session.target.exiting.set(true);
               }
            }
         } else {
            // Unknown actions are logged, and the service still stops itself below.
            Log.e("VrSysUiService", "Unsupported action: " + intent.getAction());
         }
      }

      this.stopSelf(startId);
      return 2;
   }

   /**
    * Does nothing before start. Afterwards it sets window visibility on both renderers and sets
    * the fade gate that home button handling checks.
    */
   private final void setInteractive(boolean interactive) {
      if (this.started) {
         if (this.sysUiAppHolder != null) {
            this.sysUiAppHolder.getWorldLockedSysUiApp().renderer.setWindowVisible(interactive);
         }

         if (this.criticalOverlayHolder != null) {
            this.criticalOverlayHolder.getCriticalOverlayApp().renderer.setWindowVisible(interactive);
         }

         if (this.dashboardSessionManager != null) {
            this.dashboardSessionManager.fadeEnabled = interactive;
         }
      }

   }
}
