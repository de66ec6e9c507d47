/*
 * Polls the native head tracker for positional tracking failure or recovery, logs the result as a
 * 6DoF event on the service's event logger, and may show a system notification. The service's
 * timestamp is shared with HeadTrackingStateListener: a don pushes it into the future, a failure
 * resets it to 0, and a recovery notice waits for it. Every run that does not throw ends by
 * posting the service's trackerPollTask to the main handler 500 ms later.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.tracking.HeadTrackingService;
import com.google.vr.vrcore.tracking.HeadTrackingService$DefaultNativeClient;

public final class PoseFailureMonitor implements Runnable {
    private final HeadTrackingService service;

    public PoseFailureMonitor(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HeadTrackingService headTrackingService = this.service;
        // The status code comes from the native tracker named by nativeHandle; the handle is
        // passed as is, without a check here.
        int nativeCheckPoseFailureAndRecovery = HeadTrackingService$DefaultNativeClient.nativeCheckPoseFailureAndRecovery(headTrackingService.nativeHandle);
        // 6 reports a recovery; any other value except 7 reports a failure.
        if (nativeCheckPoseFailureAndRecovery == 6) {
            // The event carries the native tracker's timestamp for the recovery, not the Java
            // clock.
            long nativeGetSixDofFailureAndRecoveryTimestamp = HeadTrackingService$DefaultNativeClient.nativeGetSixDofFailureAndRecoveryTimestamp(headTrackingService.nativeHandle);
            HeadTrackingEventLogger headTrackingEventLogger = headTrackingService.eventLogger;
            SixDofEventBuilder sixDofEventBuilder = (SixDofEventBuilder) SixDofEvent.DEFAULT_INSTANCE.createBuilder();
            // copyOnWrite has to come before any write to instance, so the builder holds its own
            // message and the shared default one is left unchanged.
            sixDofEventBuilder.copyOnWrite();
            SixDofEvent sixDofEvent = (SixDofEvent) sixDofEventBuilder.instance;
            // Bit 8 marks timestamp_ as present; a recovery event leaves failureType_ unset.
            sixDofEvent.bitField0_ |= 8;
            sixDofEvent.timestamp_ = nativeGetSixDofFailureAndRecoveryTimestamp;
            SixDofEvent build = (SixDofEvent) sixDofEventBuilder.build();
            CaptureEventBuilder daydreamEventBuilder = headTrackingEventLogger.logBuilder;
            daydreamEventBuilder.copyOnWrite();
            CaptureEventProto daydreamEvent = (CaptureEventProto) daydreamEventBuilder.instance;
            CaptureEventProto defaultEvent = CaptureEventProto.DEFAULT_INSTANCE;
            // getClass serves as a null check on the built event before it is stored.
            build.getClass();
            daydreamEvent.sixDofEvent_ = build;
            // Bit 134217728 (1 << 27) marks sixDofEvent_ as set on the logger's shared event
            // builder, which keeps it until the next write.
            daydreamEvent.bitField0 |= 134217728;
            headTrackingEventLogger.sender.log(DaydreamEventType.TANGO_6DOF_RECOVERY, headTrackingEventLogger.logBuilder);
            // The recovery message waits until timestamp, which onDonned sets to now plus
            // TIMEOUT_MS. After a failure it is 0, so the next recovery shows at
            // once.
            if (headTrackingService.config.isPositionalTrackingNotificationsEnabled() && SystemClock.elapsedRealtime() >= headTrackingService.timestamp) {
                long allowedAfter = headTrackingService.timestamp;
                StringBuilder sb = new StringBuilder(110);
                sb.append("Positional tracking recovered: displaying system message (notification allowed after ");
                sb.append(allowedAfter);
                sb.append(" ms).");
                Log.i(HeadTrackingService.TAG, sb.toString());
                headTrackingService.showNotification(13, R.string.tracking_recovered_title, R.string.tracking_recovered_message);
            }
        } else if (nativeCheckPoseFailureAndRecovery != 7) {
            headTrackingService.timestamp = 0L;
            long nativeGetSixDofFailureAndRecoveryTimestamp = HeadTrackingService$DefaultNativeClient.nativeGetSixDofFailureAndRecoveryTimestamp(headTrackingService.nativeHandle);
            HeadTrackingEventLogger headTrackingEventLogger = headTrackingService.eventLogger;
            // Only a non-negative code is mapped to a failure type; a negative code takes the else
            // branch instead.
            if (nativeCheckPoseFailureAndRecovery >= 0 && nativeCheckPoseFailureAndRecovery != 7) {
                SixDofEventBuilder sixDofEventBuilder = (SixDofEventBuilder) SixDofEvent.DEFAULT_INSTANCE.createBuilder();
                int failureType = SixDofFailureType.fromNativeCode(nativeCheckPoseFailureAndRecovery);
                sixDofEventBuilder.copyOnWrite();
                SixDofEvent sixDofEvent = (SixDofEvent) sixDofEventBuilder.instance;
                // The stored proto number is one less than what fromNativeCode returns, so a
                // result of 3 is written as 2.
                int failureTypeNumber = failureType - 1;
                // A result of 0 raises a NullPointerException via throw null, so no failure event
                // is sent and the poll task is not posted again.
                if (failureType == 0) {
                    throw null;
                }
                sixDofEvent.failureType_ = failureTypeNumber;
                sixDofEvent.bitField0_ |= 1;
                // The same builder is written a second time, so the failure type and the timestamp
                // end up in one event.
                sixDofEventBuilder.copyOnWrite();
                SixDofEvent timestampEvent = (SixDofEvent) sixDofEventBuilder.instance;
                timestampEvent.bitField0_ |= 8;
                timestampEvent.timestamp_ = nativeGetSixDofFailureAndRecoveryTimestamp;
                CaptureEventBuilder daydreamEventBuilder = headTrackingEventLogger.logBuilder;
                daydreamEventBuilder.copyOnWrite();
                CaptureEventProto daydreamEvent = (CaptureEventProto) daydreamEventBuilder.instance;
                SixDofEvent build = (SixDofEvent) sixDofEventBuilder.build();
                CaptureEventProto defaultEvent = CaptureEventProto.DEFAULT_INSTANCE;
                build.getClass();
                daydreamEvent.sixDofEvent_ = build;
                daydreamEvent.bitField0 |= 134217728;
                headTrackingEventLogger.sender.log(DaydreamEventType.TANGO_6DOF_FAILURE, headTrackingEventLogger.logBuilder);
            } else {
                // For a negative code the default 6DoF event is set on the shared builder and an
                // error is logged, but nothing is sent.
                CaptureEventBuilder daydreamEventBuilder = headTrackingEventLogger.logBuilder;
                SixDofEvent defaultSixDofEvent = SixDofEvent.DEFAULT_INSTANCE;
                daydreamEventBuilder.copyOnWrite();
                CaptureEventProto daydreamEvent = (CaptureEventProto) daydreamEventBuilder.instance;
                CaptureEventProto defaultEvent = CaptureEventProto.DEFAULT_INSTANCE;
                defaultSixDofEvent.getClass();
                daydreamEvent.sixDofEvent_ = defaultSixDofEvent;
                daydreamEvent.bitField0 |= 134217728;
                Log.e("HeadTrackingEventLogger", "Could not logPoseFailure.");
            }
            // The lost message has no time gate, so it shows on each poll that returns a failure
            // code while notifications are enabled.
            if (headTrackingService.config.isPositionalTrackingNotificationsEnabled()) {
                Log.i(HeadTrackingService.TAG, "Positional tracking stopped: displaying system message.");
                headTrackingService.showNotification(13, R.string.tracking_lost_title, R.string.tracking_lost_message);
            }
        }
        // Reached after every outcome, code 7 included, so trackerPollTask is posted 500 ms later
        // whatever the result.
        headTrackingService.mainHandler.postDelayed(headTrackingService.trackerPollTask, 500L);
    }
}
