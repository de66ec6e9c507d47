package unnamed;

import com.google.vr.internal.lullaby.Event;

/**
 * A helper base that runs itself on the UI thread when an event arrives.
 */
abstract class UiThreadEventListener implements EventListener, Runnable {
    private QuickSettingsUi ui;

    UiThreadEventListener(QuickSettingsUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onEvent(Event event) {
        // Subclasses do their work in run(), which is always posted to the activity's UI thread.
        this.ui.activity.runOnUiThread(this);
    }
}
