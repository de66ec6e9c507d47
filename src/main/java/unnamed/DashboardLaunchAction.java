/*
 * A deferred action that starts the two intents given at construction through the owner's intent
 * launcher, then has the world-locked app acquire slot 2. Launching always comes before acquiring
 * the slot.
 */
package unnamed;

import android.content.Intent;

final class DashboardLaunchAction implements DashboardAction {

  private final DashboardSessionManager owner;
  private final Intent primaryIntent;
  private final Intent secondaryIntent;

  public DashboardLaunchAction(
      DashboardSessionManager owner, Intent primaryIntent, Intent secondaryIntent) {
    this.owner = owner;
    this.primaryIntent = primaryIntent;
    this.secondaryIntent = secondaryIntent;
  }

  @Override
  public void execute() {
    owner.intentLauncher.startActivities(primaryIntent, secondaryIntent);
    owner.worldLockedApp.acquireSlot(2);
  }
}
