/*
 * Turns the rail totals in AxisTracker into a capture event, logs it and then zeroes the totals.
 * The pendingAxisDeltas lock is held for the whole build, so onTouchEvent increments wait and land
 * in the next report rather than falling between the read and the reset. The event starts from
 * ControllerInfo.toProto for the controller's error reporter, and its nested capture info and
 * controller stats are rebuilt through builders.
 */
package unnamed;

import android.util.Log;

final class RailReportRunnable implements Runnable {
    private final AxisTracker state;
    @Override
    public final void run() {
        AxisTracker state = this.state;

        Object lock = state.pendingAxisDeltas;

        synchronized (lock) {
            GattController controller = state.controller;

            // Example: deltas {3,0,1}, 40 samples and 120 ms give railCountX 3, railCountY 0,
            // railCountZ 1, sampleCount 40 and durationMs 120.
            int railX = state.pendingAxisDeltas[0];
            int railY = state.pendingAxisDeltas[1];
            int railZ = state.pendingAxisDeltas[2];
            int sampleCount = state.pendingSampleCounts[0];
            long sampleTime = state.pendingSampleTime[0];

            ErrorReporter reporter = controller.errorReporter;
            CaptureEventBuilder createCaptureEvent = ControllerInfo.toProto(reporter);

            CaptureInfo aInfo = ((CaptureEventProto)createCaptureEvent.instance).captureInfo;
            // A missing nested message is replaced by its default instance, so toBuilder has
            // something to copy.
            if (aInfo == null) {
                aInfo = CaptureInfo.DEFAULT_INSTANCE;
            }

            CaptureInfoBuilder infoBuilder = (CaptureInfoBuilder)aInfo.toBuilder();

            ControllerStatsDetail stats = ((CaptureInfo)infoBuilder.instance).controllerStats;
            if (stats == null) {
                stats = ControllerStatsDetail.DEFAULT_INSTANCE;
            }

            ControllerStatsBuilder statsBuilder = (ControllerStatsBuilder)stats.toBuilder();
            // copyOnWrite comes before each field write so that the builder owns a private
            // instance. The instance is fetched again after each call because copyOnWrite may
            // replace it.
            statsBuilder.copyOnWrite();
            ControllerStatsDetail statsInstance = (ControllerStatsDetail)statsBuilder.instance;
            // Each field sets its presence bit in bitField0. Bits 256, 512, 1024, 2048 and 4096
            // go with railCountX, railCountY, railCountZ, sampleCount and reportType.
            statsInstance.bitField0 |= 256;
            statsInstance.railCountX = railX;
            statsBuilder.copyOnWrite();
            statsInstance = (ControllerStatsDetail)statsBuilder.instance;
            statsInstance.bitField0 |= 512;
            statsInstance.railCountY = railY;
            statsBuilder.copyOnWrite();
            statsInstance = (ControllerStatsDetail)statsBuilder.instance;
            statsInstance.bitField0 |= 1024;
            statsInstance.railCountZ = railZ;
            statsBuilder.copyOnWrite();
            statsInstance = (ControllerStatsDetail)statsBuilder.instance;
            statsInstance.bitField0 |= 2048;
            statsInstance.sampleCount = sampleCount;
            statsBuilder.copyOnWrite();
            statsInstance = (ControllerStatsDetail)statsBuilder.instance;
            statsInstance.reportType = 2;
            statsInstance.bitField0 |= 4096;
            ControllerStatsDetail builtStats = (ControllerStatsDetail)statsBuilder.build();
            infoBuilder.copyOnWrite();
            CaptureInfo infoInstance = (CaptureInfo)infoBuilder.instance;
            // getClass() here serves only to throw NullPointerException if the built message were
            // null.
            builtStats.getClass();
            infoInstance.controllerStats = builtStats;
            // This marks controllerStats as set on the capture info, in the same way as the stats
            // bits above.
            infoInstance.bitField0 |= 64;
            createCaptureEvent.copyOnWrite();
            CaptureEventProto eventInstance = (CaptureEventProto)createCaptureEvent.instance;
            CaptureInfo builtInfo = (CaptureInfo)infoBuilder.build();
            CaptureEventProto defaultEvent = CaptureEventProto.DEFAULT_INSTANCE;
            builtInfo.getClass();
            eventInstance.captureInfo = builtInfo;
            eventInstance.bitField0 |= 8192;
            createCaptureEvent.copyOnWrite();
            CaptureEventProto eventProto = (CaptureEventProto)createCaptureEvent.instance;
            eventProto.bitField0 |= 16;
            eventProto.durationMs = sampleTime;
            // The event is logged while the lock is still held, and it carries every edit made
            // through the builders above.
            controller.eventLogger.log(DaydreamEventType.VRCORE_CONTROLLER_RAIL_REPORT, createCaptureEvent);
            // Re-reading the arrays gives the same values as the event, since the lock is held and
            // the reset comes after.
            if (FeatureFlags2.logAxisEvents) {
                railX = state.pendingAxisDeltas[0];
                railY = state.pendingAxisDeltas[1];
                railZ = state.pendingAxisDeltas[2];
                sampleTime = state.pendingSampleTime[0];
                sampleCount = state.pendingSampleCounts[0];
                StringBuilder message = new StringBuilder(113);
                Log.e("VrCtl.PaprikaController", message.append("Axis railed: X: ").append(railX).append(", Y: ").append(railY).append(", Z: ").append(railZ).append(", in ").append(sampleTime).append("ms, over ").append(sampleCount).append(" samples.").toString());
            }

            // The reset comes last, so the next report counts only increments made after this one.
            state.pendingSampleCounts[0] = 0;
            state.pendingAxisDeltas[0] = 0;
            state.pendingAxisDeltas[1] = 0;
            state.pendingAxisDeltas[2] = 0;
            state.pendingSampleTime[0] = 0L;
        }
    }

    public RailReportRunnable(AxisTracker state) {
        this.state = state;
    }
}
