/*
 * Adding, changing or removing any display sets the HUD manager's hudActive flag, so
 * PerfHudRenderer can start drawing without waiting out its timeout; the display id is ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

final class DisplayChangeListener implements DisplayManager.DisplayListener {
    final PerfHudManager hud;

    public DisplayChangeListener(PerfHudManager perfHudManager) {
        this.hud = perfHudManager;
    }

    @Override
    public final void onDisplayAdded(int i) {
        this.hud.hudActive = true;
    }

    @Override
    public final void onDisplayChanged(int i) {
        this.hud.hudActive = true;
    }

    @Override
    public final void onDisplayRemoved(int i) {
        this.hud.hudActive = true;
    }
}
