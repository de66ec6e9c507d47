/*
 * On a tab_index event, stores the new index on the panel and calls startHide with a
 * TabSelectRunnable that selects that tab on the dashboard.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class TabChangeListener implements EventListener {
    private final LauncherPanel owner;
    private final LauncherPanelListener tabSource;

    public TabChangeListener(LauncherPanel panel, LauncherPanelListener tabSource) {
        this.owner = panel;
        this.tabSource = tabSource;
    }

    @Override
    public final void onEvent(Event event) {
        LauncherPanel panel = this.owner;
        LauncherPanelListener listener = this.tabSource;
        Integer num = (Integer) event.getValue("tab_index", Integer.class);
        if (num != null && num.intValue() != panel.selectedIndex) {
            // A missing index, or the one already selected, is ignored. The index is stored first
            // because the runnable reads it from the panel.
            panel.selectedIndex = num.intValue();
            panel.startHide(new TabSelectRunnable(panel, listener));
        }
    }
}
