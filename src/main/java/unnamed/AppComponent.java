/*
 * Builds the system UI's objects for one Context and caches each in a field behind a synchronized
 * getter that creates it on its first call. Getters pass dependencies to factory objects as
 * Provider lambdas or method references bound to other getters. A dependency is therefore created
 * only when a factory calls get(), and after that it resolves to the cached instance.
 * createDisplayHelper returns a subcomponent that keeps its own caches over the shared
 * world-locked app, while createRenderSession and createHeadsUpComponent build new objects on
 * every call. Subcomponent getters lock the subcomponent first and then this component.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;
import com.google.vr.vrcore.modules.sysui.util.ConfigUtil;
import com.google.vr.ndk.base.DaydreamApi;
import android.hardware.display.DisplayManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.vrcore.modules.sysui.systemoverlay.HeadsUpNotificationOverlay;

import java.util.concurrent.Executors;

import javax.inject.Provider;

/**
 * The system UI's object graph for one process: each object is made on first use and then shared,
 * so the services and activities of the system UI see the same ones.
 */
public final class AppComponent {
  /**
   * Kept so the getters and lambdas can reach the package manager, resources and system services
   * when a provider is asked.
   */
  final Context context;
  private VrSettings vrSettings;
  private FeatureFlags3 featureFlags;
  private HeadsUpHelper headsUpHelper;
  private NotificationSource notificationSource;
  private SysUiRenderer worldLockedRenderer;
  private VrActivityTracker2 activityTracker;
  private WorldLockedSysUiApp worldLockedSysUiApp;
  private ActivityHolder boundarySetupHost;
  private DashboardSessionManager dashboardSessionManager;

  private final Provider contextProvider;
  /**
   * Method references to the synchronized getters: calling get() on one creates or returns the
   * cached object under this component's lock. trackerProvider leads to getSettings, which returns
   * the VrActivityTracker2.
   */
  private final Provider flagsProvider = this::getFeatureFlags;
  private final Provider rendererProvider = this::getWorldLockedRenderer;
  private final Provider trackerProvider = this::getSettings;

  AppComponent(Context context) {
    this.context = context;
    this.contextProvider = () -> context;
  }

  /**
   * Returns the VrSettings whatever the method name says. getFeatureFlags, the boundary host, the
   * overlays and the quick settings all read it.
   */
  public final synchronized VrSettings getVrCore() {
    if (vrSettings == null) {
      vrSettings = new VrSettings(context);
    }
    return vrSettings;
  }

  public final synchronized FeatureFlags3 getFeatureFlags() {
    if (featureFlags == null) {
      // Calls getVrCore while already holding the same lock; synchronized is reentrant, so this
      // nested call does not block.
      featureFlags = new FeatureFlags3(getVrCore(), GConfigManager.getInstance(context));
    }
    return featureFlags;
  }

  /** The heads-up notification state that the notification source feeds. */
  public final synchronized HeadsUpHelper getHeadsUpHelper() {
    if (headsUpHelper == null) {
      headsUpHelper = (HeadsUpHelper) new HeadsUpHelperFactory().get();
    }
    return headsUpHelper;
  }

  public final synchronized NotificationSource getNotificationSource() {
    if (notificationSource == null) {
      // The factory receives providers, not objects: the flags and the heads-up helper are created
      // on its get() if they aren't cached yet.
      notificationSource = (NotificationSource) new NotificationSourceFactory(flagsProvider, this::getHeadsUpHelper).get();
    }
    return notificationSource;
  }

  /** The renderer of the world-locked system UI (dashboard, app env, boundary setup). */
  public final synchronized SysUiRenderer getWorldLockedRenderer() {
    if (worldLockedRenderer == null) {
      worldLockedRenderer = (SysUiRenderer) new SysUiRendererProvider(contextProvider, flagsProvider).get();
    }
    return worldLockedRenderer;
  }

  /** The foreground VR app as the system UI sees it. */
  public final synchronized VrActivityTracker2 getSettings() {
    if (activityTracker == null) {
      activityTracker = (VrActivityTracker2) new ControllerFactory2().get();
    }
    return activityTracker;
  }

  public final synchronized WorldLockedSysUiApp getWorldLockedSysUiApp() {
    if (worldLockedSysUiApp == null) {
      // One RegistryProvider is shared by the app env UI, the modal root, the display state
      // tracker and the app factory built below.
      RegistryProvider registry = new RegistryProvider(rendererProvider);
      // The screen capture client and GVR API providers feed the capture controller, which the app
      // env manager takes next.
      Provider capture = new AppEnvCaptureControllerProvider(
          new ScreenCaptureClientFactory(
              new ScreenCaptureClientProvider(contextProvider), new GvrApiProvider(rendererProvider)),
          flagsProvider);
      Provider appEnvManager = new AppEnvManagerProvider(
          contextProvider,
          capture,
          new AppEnvUiProvider(registry, new TimestampProvider(rendererProvider)),
          new ModalRootFactory(rendererProvider, registry),
          trackerProvider,
          new DaydreamApiProvider(contextProvider),
          flagsProvider,
          new AnimationProvider(rendererProvider),
          new CachedFeatureCheckerProvider(contextProvider));
      // The app source receives only providers. Each executor call makes a new single-thread
      // executor, and the activity resolver queries the Daydream launcher activities.
      Provider appSource = new VrAppSourceFactory(
          () -> context.getPackageManager(),
          new AppInfoClientProvider(() -> context.getContentResolver()),
          () -> new ActivityResolver(context.getPackageManager()),
          () -> Executors.newSingleThreadExecutor(),
          flagsProvider,
          () -> context.getSystemService(LauncherApps.class));
      // Cached before returning, so repeat calls and every subcomponent see this one app.
      worldLockedSysUiApp = (WorldLockedSysUiApp) new WorldLockedAppFactory(
          rendererProvider,
          appEnvManager,
          appSource,
          new DisplayStateTrackerProvider(trackerProvider, registry, flagsProvider),
          flagsProvider,
          registry,
          new CachedFeatureCheckerProvider(contextProvider)).get();
    }
    return worldLockedSysUiApp;
  }

  /** Holds the boundary setup activity and the controller of its world-locked flow. */
  public final synchronized ActivityHolder getBoundarySetupHost() {
    if (boundarySetupHost == null) {
      // The holder is created before the flow because the flow's provider returns this holder.
      ActivityHolder holder = (ActivityHolder) BoundaryModule.FACTORY.get();
      // The boundary view is created lazily: its lambda calls getWorldLockedSysUiApp only when the
      // provider is asked.
      BoundaryFlow flow = (BoundaryFlow) new BoundaryFlowFactory(
          new BoundaryViewProvider(() -> new LullabyBoundaryView(getWorldLockedSysUiApp().renderer.registry)),
          () -> holder,
          this::getVrCore).get();
      // The controller is set only after the flow is built, because it wraps the flow together
      // with the shared app and the settings.
      holder.controller = new WorldLockedController(getWorldLockedSysUiApp(), flow, getVrCore());
      // Stored last and inside the lock, so no caller can get a holder whose controller is still
      // unset.
      boundarySetupHost = holder;
    }
    return boundarySetupHost;
  }

  /**
   * The dashboard's session manager; the system UI service wires it to the dashboard of the
   * world-locked app while it runs.
   */
  public final synchronized DashboardSessionManager getRendererComponent() {
    if (dashboardSessionManager == null) {
      // Built into a local and stored after get() returns; its executor provider makes a new
      // single-thread executor on each call.
      DashboardSessionManager manager = (DashboardSessionManager) new DashboardSessionManagerFactory(
          contextProvider,
          new ActivityStarterProvider(contextProvider),
          new DaydreamApiProvider(contextProvider),
          new ResultSenderProvider(contextProvider),
          new PackageManagerProvider(contextProvider),
          new ApplicationStateProvider(contextProvider),
          new ActivityManagerWrapperFactory(() -> context.getSystemService(android.app.ActivityManager.class)),
          () -> Executors.newSingleThreadExecutor(),
          trackerProvider,
          this::getHeadsUpHelper,
          flagsProvider,
          new AppInfoClientProvider(() -> context.getContentResolver())).get();
      dashboardSessionManager = manager;
    }
    return dashboardSessionManager;
  }

  /**
   * Not cached: each call wraps contextProvider in a new ApplicationStateProvider and returns its
   * EventLogger.
   */
  public final EventLogger getPreferences() {
    return new ApplicationStateProvider(contextProvider).get();
  }

  public final android.content.res.Resources getResources() {
    return context.getResources();
  }

  /**
   * The system UI apps of one run of the system UI service: each call makes a new set on the
   * shared world-locked app, each of its objects made on first use.
   */
  public final SysUiSubcomponent createDisplayHelper() {
    // Each subcomponent caches its own dashboard, overlay, passthrough widget and heads-up
    // presenter, locked on the subcomponent itself.
    return new SysUiSubcomponent() {
      private DashboardController dashboard;
      private CompatibilityUiOverlay overlay;
      private PassthroughWidget passthroughWidget;
      private HeadsUpPresenter headsUpPresenter;

      @Override
      public WorldLockedSysUiApp getWorldLockedSysUiApp() {
        // Not cached here; it delegates so that all subcomponents share one app.
        return AppComponent.this.getWorldLockedSysUiApp();
      }

      @Override
      public synchronized DashboardController getDashboard() {
        // Wired in dependency order: registry and icon loader, launcher panel and cast, tray,
        // prefs and nav bars, drag, home, UI, bubbles, then the controller.
        if (dashboard == null) {
          WorldLockedSysUiApp app = getWorldLockedSysUiApp();
          DashboardSessionManager manager = getRendererComponent();
          RegistryProvider registry = new RegistryProvider(rendererProvider);
          Provider entityUtils = new EntityUtilsFactory(registry, new TimestampProvider(rendererProvider));
          // The icon loader factory gets the package manager and a keep-alive time; the launcher
          // panel and each nav bar receive this same factory.
          Provider iconLoader = new AppIconLoaderFactory(new PackageManagerProvider(contextProvider), new KeepAliveMillisProvider());
          LauncherPanel launcherPanel = (LauncherPanel) new LauncherPanelProvider(registry, iconLoader, entityUtils, flagsProvider).get();
          CastPresenter castPresenter = (CastPresenter) new CastPresenterFactory(registry, entityUtils).get();
          // The dashboard home's notification tray, kept in step with the phone's notifications.
          NotificationTrayUi tray = (NotificationTrayUi) new NotificationTrayProvider(
              contextProvider, registry, () -> context.getResources()).get();
          new NotificationTrayPresenter(getNotificationSource(), tray, context.getPackageManager());
          // One prefs instance, passed through lambdas to the nav bars, the dashboard UI and
          // DashboardController2.
          UserEducationPrefs prefs = (UserEducationPrefs) new UserEducationPrefsProvider(contextProvider).get();
          // Each nav bar (the home's and the drag layer's) is a new AppLauncherController.
          Provider navBars = new AppLauncherControllerProvider(registry, iconLoader,
              () -> Executors.newSingleThreadExecutor(), () -> prefs);
          AppCardDragController drag = (AppCardDragController) new AppCardDragControllerFactory(registry, navBars).get();
          // The home reaches the quick settings panel through a method reference, so the panel is
          // locked and created when the home asks for it.
          HomePresenter home = (HomePresenter) new HomePresenterFactory(
              AppComponent.this::getQuickSettingsPanel, () -> tray, navBars, registry).get();
          DashboardUiController ui = (DashboardUiController) new DashboardControllerProvider(
              new ModalRootFactory(rendererProvider, registry), () -> home, () -> launcherPanel,
              () -> castPresenter, () -> drag, registry, () -> manager,
              new NetworkDisplaySystemProvider(contextProvider, new TimestampProvider(rendererProvider)),
              flagsProvider, () -> prefs).get();
          HomeBubbles bubbles = (HomeBubbles) new HomeBubblesProvider(registry, () -> ui, () -> home).get();
          // The broadcast receiver gets the session manager, a ReceiverRegistrar for this context
          // and the flags.
          dashboard = new DashboardController(app, app.renderer.registry,
              new DashboardController2(app.renderer.registry, launcherPanel, app.eventSink, manager,
                  castPresenter, ui, home, bubbles, home.layout,
                  new AppDragListenerProvider(() -> drag).get(), prefs),
              manager,
              new DashboardBroadcastReceiver(manager, new ReceiverRegistrar(context), getFeatureFlags()),
              getFeatureFlags());
          // The quick settings run while the dashboard shows.
          getQuickSettingsPanel();
          // quickSettingsState is set only by getQuickSettingsPanel, so the call above must come
          // first; otherwise this would copy null whenever the home had not yet asked for the
          // panel.
          dashboard.runner.quickSettings = quickSettingsState;
        }
        return dashboard;
      }

      @Override
      public synchronized CompatibilityUiOverlay getCompatibilityUiOverlay() {
        if (overlay == null) {
          WorldLockedSysUiApp app = getWorldLockedSysUiApp();
          // The app's registry serves as the event factory for the overlay, its setup state and
          // its back button controller.
          EventFactory lullaby = app.renderer.registry;
          // One starter is shared by the overlay and its SysUiEnvironment.
          ActivityStarter starter = new ActivityStarter(context);
          // ConfigUtil wraps a registry acquired natively from the renderer's native handle, each
          // time an overlay is built.
          overlay = new CompatibilityUiOverlay(context, app, lullaby,
              new ConfigUtil(SysUiRenderer.nativeAcquireRegistry(app.renderer.rendererState.nativeHandle)),
              new SetupState(getVrCore(), lullaby), new BackButtonController(context, lullaby),
              app.inputSource, new MotionFilter(), starter, getPreferences(), getVrCore(),
              getFeatureFlags(), context.getSystemService(DisplayManager.class),
              GConfigManager.getInstance(context),
              new SysUiEnvironment(context, getSettings(), DaydreamApi.create(context), starter));
        }
        return overlay;
      }

      @Override
      public synchronized PassthroughWidget getPassthroughWidget() {
        if (passthroughWidget == null) {
          WorldLockedSysUiApp app = getWorldLockedSysUiApp();
          passthroughWidget = new PassthroughWidget(app, app.renderer.registry, getVrCore(), app.renderer.cameraTracker);
        }
        return passthroughWidget;
      }

      @Override
      public synchronized HeadsUpPresenter getHeadsUpPresenter() {
        if (headsUpPresenter == null) {
          RegistryProvider registry = new RegistryProvider(rendererProvider);
          // The world-locked app and the heads-up helper come as method references and are
          // resolved when the factory asks for them.
          headsUpPresenter = (HeadsUpPresenter) new HeadsUpPresenterFactory(
              contextProvider,
              AppComponent.this::getWorldLockedSysUiApp,
              AppComponent.this::getHeadsUpHelper,
              new HeadsUpRendererFactory(() -> context.getResources(), new GvrApiProvider(rendererProvider),
                  registry, new AnimationProvider(rendererProvider)),
              new ApplicationStateProvider(contextProvider),
              flagsProvider).get();
        }
        return headsUpPresenter;
      }

      @Override
      public WorldLockedController getWorldLockedController() {
        // Not cached per subcomponent: every subcomponent returns the controller of the one shared
        // boundary setup host.
        return getBoundarySetupHost().controller;
      }
    };
  }

  /** The critical overlays of one run of the system UI service, on a new critical overlay app. */
  public final CriticalOverlayHolder createRenderSession() {
    // Makes a new holder on every call; the holder shares the cached VrSettings.
    return new CriticalOverlayHolder(context, getVrCore());
  }

  /**
   * The system overlay window of one run of the system UI service: the recording dot, the volume
   * indicator and heads-up notifications drawn for both eyes over the display.
   */
  public final SystemOverlayController createHeadsUpComponent() {
    VrSettings settings = getVrCore();
    CardboardDevice$DeviceParams deviceParams = settings.getDeviceParams();
    // Without a paired viewer, the default viewer's parameters place the overlay, as for the
    // recorder's overlay window.
    if (deviceParams == null) {
      // Reached only when VrSettings reports no device parameters.
      deviceParams = DaydreamViewerParamsFactory.buildParams(null, 3);
    }
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    // Real metrics give the full display size, including any area covered by system bars.
    windowManager.getDefaultDisplay().getRealMetrics(metrics);
    // Builds the pixel mapper from the x and y densities and a rect spanning the whole display;
    // the notification render state and the icon state share it.
    PixelMapper pixels = new PixelMapper(new PointF(metrics.xdpi, metrics.ydpi),
        new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
    // The heads-up bar slides over the display held in landscape.
    Rect landscape = new Rect(0, 0, Math.max(metrics.widthPixels, metrics.heightPixels),
        Math.min(metrics.widthPixels, metrics.heightPixels));
    // The heads-up overlay gets the landscape rect: metrics of 1080 by 2340 give 2340 by 1080
    // whichever way the phone is turned. The pulse ring, notification and heads-up views all use
    // the same device parameters.
    OverlayContainerView view = new OverlayContainerView(context,
        new PulseRingView(context, settings.getDisplayParams(), deviceParams),
        new NotificationView2(context, new NotificationRenderState(pixels, deviceParams,
            new AudioVolumeController(context, settings),
            new TimerIconRenderer(context.getResources(), Looper.getMainLooper()))),
        new HeadsUpNotificationOverlay(context, new NotificationIconState(context, pixels, deviceParams), landscape));
    // A new controller and view on every call; the controller receives the window manager, the
    // settings and a ReceiverRegistrar.
    return new SystemOverlayController(context, windowManager, settings, view, new ReceiverRegistrar(context));
  }

  /** Nothing to free: the graph lives as long as the process. */
  public final void release() {
  }

  private QuickSettingsPanel quickSettingsPanel;
  /** Switches the quick settings between the bar and its settings dialog, and runs their modules. */
  private StateHolder quickSettingsState;

  /**
   * The dashboard's quick-settings bar and its settings dialog, with the modules that feed their
   * tiles, made on first use.
   */
  public final synchronized QuickSettingsPanel getQuickSettingsPanel() {
    if (quickSettingsPanel == null) {
      RegistryProvider registry = new RegistryProvider(rendererProvider);
      // One config provider feeds the panel, the component group and, unwrapped with get(), the
      // session controller.
      Provider config = new QuickSettingsConfigProvider(flagsProvider);
      QuickSettingsPanel panel = (QuickSettingsPanel) new QuickSettingsPanelProvider(registry,
          new EntityUtilsFactory(registry, new TimestampProvider(rendererProvider)), config).get();
      StateHolder state = (StateHolder) Factories.stateHolderFactory.get();
      Provider handedness = new PowerModuleFactory(contextProvider);
      Provider battery = new SensorModuleFactory(contextProvider);
      // A single filter for wifi state, network state and signal strength changes.
      android.content.IntentFilter wifiChanges = new android.content.IntentFilter(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
      wifiChanges.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
      wifiChanges.addAction(android.net.wifi.WifiManager.RSSI_CHANGED_ACTION);
      // The wifi factory itself goes to the group, and its get() result goes to the session
      // controller.
      WifiMonitorFactory wifi = new WifiMonitorFactory(() -> wifiChanges,
          () -> new WifiManagerWrapper(context.getSystemService(android.net.wifi.WifiManager.class)),
          () -> new ConnectivityManagerQuery(context.getSystemService(android.net.ConnectivityManager.class)),
          () -> new ReceiverRegistrar(context), () -> context.getResources(), flagsProvider, this::getRendererComponent);
      ComponentGroup group = (ComponentGroup) new ComponentGroupFactory(new ComponentHostProvider(() -> panel),
          handedness, battery, wifi, this::getRendererComponent, config, () -> state).get();
      // The session controller is not stored. Its data module is built lazily from a cast session
      // client and the dashboard session manager.
      new SessionController(panel,
          () -> new DataModule((CastSessionClient) new CastSessionClientProvider(new ContextHolderProvider(contextProvider)).get(), getRendererComponent()),
          new SignalMonitorFactory(() -> new android.content.IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
              () -> new AudioVolumeController(context, getVrCore()), () -> new ReceiverRegistrar(context)).get(),
          new AppModuleFactory(contextProvider), wifi.get(), handedness, battery, group,
          (QuickSettingsConfig) config.get(), state);
      // State first, panel last: the null check on the panel gates creation, so a cached panel
      // always has its state set.
      quickSettingsState = state;
      quickSettingsPanel = panel;
    }
    return quickSettingsPanel;
  }
}
