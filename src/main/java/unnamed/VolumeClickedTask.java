/*
 * Handles a volume click on the UI thread by toggling mute on the music stream and then resending
 * the volume to the scene.
 */
package unnamed;

final class VolumeClickedTask extends UiThreadEventListener {
    private QuickSettingsUi ui;

    VolumeClickedTask(QuickSettingsUi ui) {
        super(ui);
        this.ui = ui;
    }

    @Override
    public final void run() {
        VolumeController volumeController = this.ui.volumeController;
        boolean isMuted = volumeController.isMuted();
        // Stream 3 is the music stream and adjustment 101 toggles its mute state, with no flags.
        volumeController.audioManager.adjustStreamVolume(3, 101, 0);
        // Unmuting at zero volume alone would stay silent, so adjustVolume also runs in that case.
        if (isMuted && volumeController.getVolume() == 0) {
            volumeController.adjustVolume();
        }
        this.ui.sendVolumeState();
    }
}
