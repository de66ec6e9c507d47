/*
 * Runs on the recorder's handler after a capture-ended event. It stops the recording through the
 * service only if the video recorder still reports recording, so an ended capture with no
 * recording does nothing.
 */
package unnamed;

import com.google.vr.vrcore.capture.record.RecorderService;

final class CaptureEndedRunnable implements Runnable {
    final RecorderCaptureCallbacks callbacks;

    public CaptureEndedRunnable(RecorderCaptureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        final boolean recording = callbacks.service.videoRecorder.isRecording();
        new StringBuilder(21).append("onCaptureEnded: ").append(recording).toString();
        if (callbacks.service.videoRecorder.isRecording()) {
            RecorderService.stopRecordingFromService(callbacks.service);
        }
    }
}
