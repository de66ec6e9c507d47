/*
 * Toggles controller handedness on click: it flips the value last sent to the scene, writes it to
 * user prefs, and updates the scene only if the write succeeds.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;

final class HandednessClickedListener implements EventListener {
    private QuickSettingsUi ui;

    HandednessClickedListener(QuickSettingsUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onEvent(Event event) {
        boolean rightHanded = !this.ui.rightHanded;
        // Handedness 0 is right and 1 left, as initialize reads it; switching to left writes
        // forNumber(1).
        Preferences$UserPrefs userPrefs = Preferences$UserPrefs.newBuilder()
                .setControllerHandedness(Preferences$UserPrefs$Handedness.forNumber(!rightHanded ? 1 : 0))
                .build();
        if (this.ui.paramsProvider.updateUserPrefs(userPrefs)) {
            this.ui.sendHandednessState(rightHanded);
        }
    }
}
