/*
 * Forwards app and card events from a launcher panel to the dashboard reached through the panel's
 * listener, which must be a DashboardPanelListener. Cards are handed to the dashboard's
 * appCardHandler.
 */
package unnamed;

/**
 * Does nothing while the panel has no listener. 2D apps are launched through launchFromIntent and
 * all others through launchInVr.
 */
public final class TabContentListener implements AppCardListener {
    final LauncherPanel owner;

    public TabContentListener(LauncherPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onAppEvent(LaunchableApp launchableApp) {
        // The listener is read from the panel on each event, so a listener set after construction
        // still receives events.
        LauncherPanelListener listener = this.owner.listener;
        if (listener != null) {
            if (launchableApp.getIs2dApp()) {
                ((DashboardPanelListener) listener).dashboard.appLauncher.launchFromIntent(launchableApp.getIntent(), Integer.valueOf(0));
            } else {
                ((DashboardPanelListener) listener).dashboard.appLauncher.launchInVr(launchableApp.getIntent());
            }
        }
    }

    @Override
    public final void onCardEvent(AppCard appCard) {
        LauncherPanelListener listener = this.owner.listener;
        if (listener != null) {
            ((DashboardPanelListener) listener).dashboard.appCardHandler.show(appCard);
        }
    }
}
