/*
 * Limits how long a recording waits for capture to return. startWatchdog schedules a run five
 * seconds later on the service handler and stopWatchdog cancels it. A run logs a video timeout,
 * stops the recording and stops the service.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.capture.record.RecorderService;

public final class Watchdog implements Runnable {
    final RecorderService service;

    public Watchdog(RecorderService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Log.e("RecorderService", "Watch dog timed out.");
        service.logger.log(DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.VIDEO_TIMEOUT);
        RecorderService.stopRecordingFromService(this.service);
        this.service.stopSelf();
    }

    public final void startWatchdog() {
        service.handler.postDelayed(this, 5000);
    }

    public final void stopWatchdog() {
        service.handler.removeCallbacks(this);
    }
}
