package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.critical.recording.RecordingStatus;

/**
 * Releases the recording indicator's overlay request once its fade to invisible is complete.
 */
public final class FadeOutListener implements EventListener {
    private final RecordingStatus status;

    public FadeOutListener(RecordingStatus status) {
        this.status = status;
    }

    @Override
    public final void onEvent(Event event) {
        status.overlayApp.releaseRequest(2);
    }
}
