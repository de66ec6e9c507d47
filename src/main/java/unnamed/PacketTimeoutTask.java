/*
 * Runs on the detector's handler when no packet restarted the timer in time. Under the detector's
 * lock it acts at most once per arming: it clears armed, logs a controller-error event whose
 * capture info carries CONTROLLER_TIMEOUT and the controller's current connection flag, and marks
 * the controller disconnected only when softDisconnectFull is set.
 */
package unnamed;

import android.util.Log;

/**
 * Task to run when the timeout elapses.
 */
final class PacketTimeoutTask implements Runnable {
    final TimeoutDetector detector;

    public PacketTimeoutTask(TimeoutDetector timeoutDetector) {
        detector = timeoutDetector;
    }

    @Override
    public final void run() {
        synchronized (detector.lock) {
            // If disarm takes the lock first, armed is already false and a task the handler has
            // already started does nothing.
            if (detector.armed) {
                detector.armed = false;
                TimeoutListener listener = detector.listener;
                Log.w("VrCtl.PaprikaController", "Controller packet timeout. Reporting soft disconnect.");
                // The listener is cast to SoftDisconnectCallback, so a detector built with any
                // other TimeoutListener type throws ClassCastException here.
                PaprikaController controller = ((SoftDisconnectCallback) listener).controller;
                CaptureEventBuilder event = ControllerInfo.toProto(controller.record);
                ckw captureInfo = ((CaptureEventProto) event.instance).captureInfo;
                // Builds on the event's existing capture info, or the default instance when none
                // is set, so fields already present are kept.
                CaptureInfoBuilder captureInfoBuilder = (CaptureInfoBuilder) (captureInfo == null ? CaptureInfo.DEFAULT_INSTANCE : captureInfo).toBuilder();
                CaptureError controllerTimeout = CaptureError.CONTROLLER_TIMEOUT;
                // Every builder mutation is preceded by copyOnWrite, and every field set also sets
                // its presence bit in bitField0.
                captureInfoBuilder.copyOnWrite();
                CaptureInfo captureInfo2 = (CaptureInfo) captureInfoBuilder.instance;
                captureInfo2.error = controllerTimeout.number;
                captureInfo2.bitField0 |= 2;
                ckw info = captureInfo2.controllerStats;
                ControllerStatsBuilder stats = (ControllerStatsBuilder) (info == null ? ControllerStatsDetail.DEFAULT_INSTANCE : info).toBuilder();
                boolean isConnected = controller.isConnected();
                stats.copyOnWrite();
                ControllerStatsDetail controllerStatsDetail = (ControllerStatsDetail) stats.instance;
                controllerStatsDetail.bitField0 |= 32;
                controllerStatsDetail.connected = isConnected;
                ControllerStatsDetail build = (ControllerStatsDetail) stats.build();
                captureInfoBuilder.copyOnWrite();
                CaptureInfo captureInfo3 = (CaptureInfo) captureInfoBuilder.instance;
                // getClass() throws NullPointerException on a null build result before it can be
                // stored.
                build.getClass();
                captureInfo3.controllerStats = build;
                captureInfo3.bitField0 |= 64;
                event.copyOnWrite();
                CaptureEventProto captureEventProto = (CaptureEventProto) event.instance;
                CaptureInfo build2 = (CaptureInfo) captureInfoBuilder.build();
                build2.getClass();
                captureEventProto.captureInfo = build2;
                captureEventProto.bitField0 |= 8192;
                controller.eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_ERROR, event);
                PaprikaController paprikaController = ((SoftDisconnectCallback) listener).controller;
                // Without softDisconnectFull the timeout is only logged and the connection state
                // is left unchanged.
                if (paprikaController.softDisconnectFull) {
                    paprikaController.setConnected(false);
                }
            }
        }
    }
}
