/*
 * Selects the dashboard tab at the panel's selectedIndex, read when run rather than when
 * constructed, so a later change made before it runs selects the newer index.
 */
package unnamed;

final class TabSelectRunnable implements Runnable {
    private final LauncherPanel owner;
    private final LauncherPanelListener tabSource;

    public TabSelectRunnable(LauncherPanel panel, LauncherPanelListener tabSource) {
        this.owner = panel;
        this.tabSource = tabSource;
    }

    @Override
    public final void run() {
        LauncherPanel panel = this.owner;
        LauncherPanelListener listener = this.tabSource;
        int selectedIndex = panel.selectedIndex;
        ((DashboardPanelListener) listener).dashboard.selectTab(selectedIndex);
    }
}
