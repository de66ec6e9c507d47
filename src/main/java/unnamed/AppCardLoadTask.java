/*
 * Loads icon pairs for a list of app cards on a background thread and puts each bitmap into its
 * card's views, then sends the nav bar layout an event to activate rendering.
 * AppLauncherController.clear() sets cancelled under the same lock, so no bitmap or event lands
 * after clear returns.
 */
package unnamed;

import java.util.ArrayList;

final class AppCardLoadTask implements Runnable {
  public boolean cancelled;
  final AppLauncherController controller;
  public final Object lock;
  private final ArrayList<AppKey> keys;

  public AppCardLoadTask(AppLauncherController controller, ArrayList<AppKey> keyList) {
    this.controller = controller;
    lock = new Object();
    keys = keyList;
  }

  @Override
  public final void run() {
    int numKeys = keys.size();

    for (int i = 0; i < numKeys; i++) {
      AppKey appKey = keys.get(i);
      // Icons load outside the lock, so a cancel never waits on a slow icon load.
      AppIcons appIcons = controller.iconLoader.loadIconPair(appKey);

      synchronized (lock) {
        if (cancelled) {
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

    synchronized (lock) {
      if (!cancelled) {
        controller.navBarLayout.sendEvent("lull::ActivateAllReadyToRenderEvent");
      }
    }
  }
}
