/*
 * Runs on the recorder's handler once capture is available again. It cancels the capture-loss
 * watchdog. If a loss left a restart pending, it also hands the capture client a fresh surface
 * bundle from the video recorder, clears the flag and refreshes the indicator.
 */
package unnamed;

import com.google.vr.vrcore.capture.record.RecorderService;

final class CaptureAvailableRunnable implements Runnable {
    final RecorderCaptureCallbacks callbacks;

    public CaptureAvailableRunnable(RecorderCaptureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        final boolean recording = this.callbacks.service.videoRecorder.isRecording();
        new StringBuilder(25).append("onCaptureAvailable: ").append(recording).toString();
        this.callbacks.service.screenEvents.stopWatchdog();
        if (callbacks.restartPending) {
            final RecorderService service = this.callbacks.service;
            service.captureClient.setSurface(service.videoRecorder.buildSurfaceBundle());
            this.callbacks.restartPending = false;
            this.callbacks.service.updateIndicator();
        }
    }
}
