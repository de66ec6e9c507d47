/*
 * Runs on the recorder's handler when capture is lost, and does nothing unless a recording is
 * running. Settings then choose between stopping at once and waiting. Waiting marks a restart
 * pending and starts the watchdog, which stops the recording unless CaptureAvailableRunnable
 * cancels it first.
 */
package unnamed;

import com.google.vr.vrcore.capture.record.RecorderService;

final class CaptureUnavailableRunnable implements Runnable {
    final RecorderCaptureCallbacks callbacks;

    public CaptureUnavailableRunnable(RecorderCaptureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        final boolean recording = this.callbacks.service.videoRecorder.isRecording();
        new StringBuilder(27).append("onCaptureUnavailable: ").append(recording).toString();
        if (this.callbacks.service.videoRecorder.isRecording()) {
            if (this.callbacks.service.settings.shouldStopOnCaptureLoss()) {
                RecorderService.stopRecordingFromService(this.callbacks.service);
            } else {
                this.callbacks.restartPending = true;
                this.callbacks.service.screenEvents.startWatchdog();
                this.callbacks.service.updateIndicator();
            }
        }
    }
}
