/*
 * Disconnects the activity's app context on the UI thread when back or the system button is
 * clicked.
 */
package unnamed;

final class BackClickedTask extends UiThreadEventListener {
    private QuickSettingsUi ui;

    BackClickedTask(QuickSettingsUi ui) {
        super(ui);
        this.ui = ui;
    }

    @Override
    public final void run() {
        this.ui.activity.appContext.disconnect();
    }
}
