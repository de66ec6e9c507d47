/*
 * Builds the dashboard's entity tree under the modal root, as root, then container, then
 * dashboard, with the home, launcher-panel and drag-controller roots as children, and shows or
 * hides it through events on those entities and the dispatcher. start() and hideNow() use the
 * listening flag to keep status-bar display and network-display listening paired. The show paths
 * install a render-ready handler for the current session and activate render-ready events; hideNow
 * tears both down. One-shot hide callbacks are kept in listeners and are dropped by any later show
 * or hideNow.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;
import com.google.vr.vrcore.modules.sysui.base.ModalRoot;

public final class DashboardUiController implements DashboardUi {
  public DashboardCallback callback;
  /**
   * True between start() and hideNow(); it stops start() from calling startListening twice and
   * stops hideNow() from stopping listening that never started.
   */
  private boolean listening;

  private final ListenerSet appLauncherListeners = new ListenerSet();
  private final NetworkDisplaySystem networkDisplaySystem;
  private final DashboardSessionManager sessionManager;
  private final EntityRoot rootEntity;
  private final EntityRoot dashboardContainer;
  private final EntityRoot dashboardEntity;

  public final Dispatcher dispatcher;
  public final EntityRoot welcomeBubble;
  public final ListenerSet listeners = new ListenerSet();

  public DashboardUiController(ModalRoot modalRoot, HomePresenter homePresenter,
      LauncherPanel launcherPanel, Provider castPresenterProvider,
      AppCardDragController appCardDragController, EventFactory eventFactory,
      DashboardSessionManager sessionManager, NetworkDisplaySystem networkDisplaySystem,
      FeatureFlags3 featureFlags, UserEducationPrefs userEducationPrefs) {
    this.sessionManager = sessionManager;
    this.networkDisplaySystem = networkDisplaySystem;

    dispatcher = eventFactory.createDispatcher();
    rootEntity = modalRoot.modalEntity.createChild(SettingsHelper.entityUri("root"));
    // Sent once, at construction; nothing in this class sends it again.
    rootEntity.sendEvent("vrcore::sysui::AddFrameBufferWidgetEvent");

    dashboardContainer = rootEntity.createChild(SettingsHelper.entityUri("dashboard/dashboard_container"));

    dashboardEntity = dashboardContainer.createChild(SettingsHelper.entityUri("dashboard"));
    // The welcome bubble exists only until the user has seen it; otherwise the field stays null.
    if (!userEducationPrefs.isWelcomeBubbleShown()) {
      welcomeBubble =
          dashboardEntity.createChild(SettingsHelper.entityUri("dashboard/usereducation/welcome_bubble"));
    } else {
      welcomeBubble = null;
    }
    dashboardEntity.addChild(homePresenter.root);
    dashboardEntity.addChild(launcherPanel.root);
    dashboardEntity.addChild(appCardDragController.root);
    // castPresenterProvider.get() is called only when the flag is on, so no cast presenter is built
    // otherwise.
    if (featureFlags.isScreenCaptureEnabledCached()) {
      dashboardContainer.addChild(((CastPresenter) castPresenterProvider.get()).root);
    }
  }

  @Override
  public final void start() {
    if (!listening) {
      showStatusBar();
      networkDisplaySystem.startListening();
      listening = true;
    }
  }

  @Override
  public final void hideAnimated(Runnable callback) {
    if (callback != null) {
      // Connected into listeners, so if showInternal() or hideNow() runs before HideCompleteEvent
      // arrives, it is disconnected and the callback never runs.
      dispatcher.connect(listeners, dashboardContainer, "HideCompleteEvent",
          new SheetHideCompleteListener(this, callback));
    }
    dashboardContainer.sendEvent("Hide");
  }

  @Override
  public final void hideNow() {
    dispatcher.send(new Event("HideDashboardEvent"));
    dispatcher.disconnect(listeners);
    // Removes the session handler that showInternal() may have set, so an old session is not
    // called on the next render-ready event.
    rootEntity.entity.disconnect(EventIds.getId("lull::AllReadyToRenderEvent"));
    rootEntity.sendEvent("lull::DeactivateAllReadyToRenderEvent");
    rootEntity.hide();
    dashboardContainer.sendEvent("HideNow");
    if (listening) {
      listening = false;
      networkDisplaySystem.stopListening();
    }
  }

  @Override
  public final void hideStatusBar() {
    dispatcher.send(new Event("HideStatusBar"));
  }

  @Override
  public final void setListener(DashboardCallback listener) {
    callback = listener;
    // A null listener disconnects all eight handlers; a non-null one connects them, and each sends
    // a launcher or settings event back to this controller.
    if (listener != null) {
      dispatcher.connect(appLauncherListeners, "AppLauncherBackButtonClicked",
          new SheetCloseClickListener(this));
      dispatcher.connect(appLauncherListeners, "HomeAppLauncherButtonClicked",
          new SheetModeOneListener(this));
      dispatcher.connect(appLauncherListeners, "vrcore::sysui::Show2dAppLibraryEvent",
          new SheetModeThreeListener(this));
      dispatcher.connect(appLauncherListeners, "StartAppDragEvent", new SheetDismissListener(this));
      dispatcher.connect(appLauncherListeners, "EndAppDragEvent", new NewAppPinnedListener(this));
      dispatcher.connect(appLauncherListeners, "lull::SecondaryButtonClick",
          new SheetHideNowListener(this));
      dispatcher.connect(appLauncherListeners, "vrcore::sysui::LaunchBoundarySetup",
          new VrBoundarySetupClickListener(this));
      dispatcher.connect(appLauncherListeners, "vrcore::sysui::LaunchBetaSettings",
          new BetaSettingsClickListener(this));
    } else {
      dispatcher.disconnect(appLauncherListeners);
    }
  }

  @Override
  public final void showNow() {
    showInternal(false);
  }

  private final void showInternal(boolean isAnimated) {
    start();
    // Drops any pending hide-complete callback from hideAnimated(), since the dashboard is being
    // shown again.
    dispatcher.disconnect(listeners);
    DashboardSession session = sessionManager.session;
    // With no session, no render-ready handler is installed and only the show events are sent.
    if (session != null) {
      rootEntity.entity.setEventHandler(EventIds.getId("lull::AllReadyToRenderEvent"),
          new EntityHolderCallback(new EntityHolder(session)));
    }
    // show() uses the animated Show event, showNow() the immediate ShowNow event.
    dashboardContainer.sendEvent(!isAnimated ? "ShowNow" : "Show");
    rootEntity.show();
    rootEntity.sendEvent("lull::ActivateAllReadyToRenderEvent");
    dispatcher.send(new Event("ShowDashboardEvent"));
  }

  @Override
  public final void showStatusBar() {
    dispatcher.send(new Event("ShowStatusBar"));
  }

  @Override
  public final void show() {
    showInternal(true);
  }
}
