/*
 * Puts the dashboard home screen together: it parents the notification tray, quick settings and
 * nav bar under one root. Showing and hiding happen by sending events to that root. An animated
 * hide connects a one-shot completion handler in hideEvents. Every show call and hideNow drops
 * that handler, so a stale completion cannot fire.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;

public final class HomePresenter implements HomeController {
    public HomeButtonListener listener;
    private final ListenerSet homeClickEvents = new ListenerSet();
    /**
     * Public so that the completion handler can disconnect it after it runs.
     */
    public final ListenerSet hideEvents = new ListenerSet();
    public final AppLauncherController layout;
    public final Dispatcher dispatcher;
    public final EntityRoot root;

    public HomePresenter(QuickSettingsPanel quickSettingsPanel, NotificationTrayUi notificationTray, AppLauncherController layout, EventFactory eventFactory) {
        this.layout = layout;
        dispatcher = eventFactory.getDispatcher();
        root = eventFactory.createEntity(SettingsHelper.entityUri("dashboard-home"));
        // The tray, the quick settings root and the nav bar are all added as children, so they
        // move and hide with the home root.
        root.addChild(notificationTray.trayRoot);
        root.addChild(quickSettingsPanel.root);
        root.addChild(layout.navBarEntity);
        root.getChild(SettingsHelper.notificationEntityUri("expansion_snap_point"));
    }

    @Override
    public final void hideAnimated(Runnable runnable) {
        // Connected before Hide is sent, so the completion raised in response reaches the handler.
        dispatcher.connect(hideEvents, root, "HideCompleteEvent", new HomeHideCompleteListener(this, runnable));
        root.sendEvent("Hide");
    }

    @Override
    public final void hideNow() {
        // An immediate hide drops any pending animated-hide callback without running it.
        dispatcher.disconnect(hideEvents);
        root.sendEvent("HideNow");
    }

    @Override
    public final void setListener(HomeButtonListener listener) {
        // Setting the same listener again does nothing, so handlers are not connected twice. A
        // null listener disconnects the click handler.
        if (this.listener != listener) {
            this.listener = listener;
            if (listener != null) {
                dispatcher.connect(homeClickEvents, "HomeButtonClicked", new HomeButtonClickListener(this));
                return;
            }
            dispatcher.disconnect(homeClickEvents);
        }
    }

    @Override
    public final void show() {
        // Removes a pending hide-complete handler so an earlier animated hide cannot run its
        // callback after the show.
        dispatcher.disconnect(hideEvents);
        root.sendEvent("Show");
    }

    @Override
    public final void showNow() {
        dispatcher.disconnect(hideEvents);
        root.sendEvent("ShowNow");
    }
}
