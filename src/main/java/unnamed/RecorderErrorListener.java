/*
 * Handles a failed screenshot: logs a capture error event, shows the specific error and then a
 * restart notice, and stops the recorder service.
 */
package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.capture.record.RecorderService;

public final class RecorderErrorListener implements ScreenshotCallback {
    final RecorderService service;

    public RecorderErrorListener(RecorderService service) {
        this.service = service;
    }

    @Override
    public final void onError(CaptureError error, int type) {
        service.logger.log(DaydreamEventType.VRCORE_CAPTURE_ERROR, error);
        service.notifier.showErrorResource(type);
        service.notifier.showErrorResource(R.string.recorder_need_restart);
        service.stopSelf();
    }
}
