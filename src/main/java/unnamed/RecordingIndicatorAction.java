package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.modules.sysui.critical.recording.RecordingStatus;

/**
 * Shows or hides the recording indicator on the critical overlay when the recorder broadcasts
 * DISPLAY_RECORDING_INDICATOR with its "visible" extra. Showing takes overlay request 2; hiding
 * fades the indicator out, and FadeOutListener releases the request once the fade is complete.
 */
public final class RecordingIndicatorAction implements IntentActionHandler {
    private final RecordingStatus status;

    public RecordingIndicatorAction(RecordingStatus status) {
        this.status = status;
    }

    @Override
    public final void onIntentAction(String action, Intent intent) {
        // A missing extra counts as false, so the indicator is hidden.
        if (intent.getBooleanExtra("visible", false)) {
            status.overlayApp.addRequest(2);
            status.lullaby.getDispatcher().send(
                    status.lullaby.createEvent("vrcore::sysui::RecordingStatusFadeToVisibleEvent"));
        } else {
            status.lullaby.getDispatcher().send(
                    status.lullaby.createEvent("vrcore::sysui::RecordingStatusFadeToInvisibleEvent"));
        }
    }
}
