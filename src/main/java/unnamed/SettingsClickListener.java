/*
 * Opens the system Settings screen when the settings entry is clicked, through the dashboard
 * lifecycle's default-extras launch.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.internal.lullaby.Event;

final class SettingsClickListener implements EventListener {
    private final SettingsDialogListener owner;

    public SettingsClickListener(SettingsDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event event) {
        StateListener stateListener = (StateListener) owner;
        Intent intent = new Intent("android.settings.SETTINGS");
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stateListener.componentGroup.lifecycle.launchWithDefaultExtras(intent);
    }
}
