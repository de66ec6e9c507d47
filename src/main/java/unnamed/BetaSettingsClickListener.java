/*
 * Handles a click on the beta settings entry by launching the beta settings intent with default
 * extras, through the app launcher of the dashboard's sheet controller.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.internal.lullaby.Event;

final class BetaSettingsClickListener implements EventListener {
    /**
     * Read on each event, so its callback must by then be a SheetHolder.
     */
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.appLauncher.launchWithDefaultExtras(new Intent("com.google.intent.action.vr.BETA_SETTINGS"));
    }

    public BetaSettingsClickListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
