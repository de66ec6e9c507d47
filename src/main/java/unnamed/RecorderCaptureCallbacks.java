/*
 * Turns capture events into work for the recorder service. Capture end is posted to the service
 * handler as CaptureEndedRunnable, while capture failure stops the service directly.
 */
package unnamed;

import com.google.vr.vrcore.capture.record.RecorderService;

public final class RecorderCaptureCallbacks implements RecorderCallbacks {
    public final RecorderService service;
    public boolean restartPending;

    public RecorderCaptureCallbacks(RecorderService service) {
        this.service = service;
        restartPending = false;
    }

    @Override
    public final void onCaptureEnded() {
        service.handler.post(new CaptureEndedRunnable(this));
    }

    @Override
    public final void onCaptureFailed() {
        service.stopSelf();
    }
}
