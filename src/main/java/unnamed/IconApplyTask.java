package unnamed;

import java.util.ArrayList;

/**
 * Loads icons for a page's cards on the executor and applies them under the shared lock.
 */
final class IconApplyTask implements Runnable {
    final AppPage owner;
    public final ArrayList entries;

    public IconApplyTask(AppPage appPage) {
        owner = appPage;
        this.entries = new ArrayList(15);
    }

    @Override
    public final void run() {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            AppKey appKey = (AppKey) this.entries.get(i);
            // Loading runs outside the lock; only applying the icons holds it.
            AppIcons appIcons = this.owner.iconLoader.loadIconPair(appKey);
            synchronized (this.owner.state.lock) {
                // Once dismissed is set, the task stops, leaving later cards without icons and
                // sending no render event.
                if (this.owner.state.dismissed) {
                    return;
                }
                if (appIcons.primaryIcon != null) {
                    appKey.iconView.setBitmap(appKey.toStringWithUser(), appIcons.primaryIcon);
                }
                if (appIcons.secondaryIcon != null) {
                    appKey.shadowView.setBitmap(appKey.toStringWithIndex(), appIcons.secondaryIcon);
                }
            }
        }
        // Sent only if dismissed is still false after every card.
        synchronized (this.owner.state.lock) {
            if (!this.owner.state.dismissed) {
                this.owner.pageView.sendEvent("lull::ActivateAllReadyToRenderEvent");
            }
        }
    }
}
