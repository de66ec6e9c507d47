/*
 * Holds the shared state of performance sampling: a report builder guarded by lock, the atomic
 * counters and flags that PerformanceMessageHandler reads, and the battery and thermal sources it
 * samples. The handler is created on the supplied looper and fills the builder.
 * sendPerformanceReport logs the builder, and resetReport replaces its contents with an empty
 * profile group.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PerformanceMonitor {
    public final CaptureEventBuilder reportBuilder =
            (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

    private final EventLogger eventSender;
    public final Handler handler;
    public final BatteryManager batteryManager;
    public final Context context;
    public final ThermalInfoCache thermalInfo;


    public final AtomicInteger batchCount = new AtomicInteger(0);
    /**
     * Checked at the start of each sampling message; when false, the loop stops reposting.
     */
    public final AtomicBoolean running = new AtomicBoolean();
    public final Object lock = new Object();
    public final AtomicBoolean loggingEnabled = new AtomicBoolean();
    public final AtomicInteger sampleCounter = new AtomicInteger( 0);

    /**
     * Baseline battery level for the drop calculation; it stays -1 until the handler records the
     * first valid reading.
     */
    public int lastBatteryLevel = -1;


    public PerformanceMonitor(ThermalInfoCache thermalCache, Looper looper, EventLogger eventLogger,
                              Context context) {
        this.context = context;
        this.batteryManager = (BatteryManager) context.
                getSystemService("batterymanager");
        this.thermalInfo = thermalCache;
        this.eventSender = eventLogger;
        this.handler = new PerformanceMessageHandler(this, looper);
    }

    public final void resetReport() {
        synchronized (this.lock) {
            // clear wipes all fields, and a fresh ControllerConfig holding a ProfileGroup with
            // kind bit 1 and level 10 is then installed.
            this.reportBuilder.clear();
            CaptureEventBuilder lb = this.reportBuilder;
            ControllerConfigBuilder cb =
                    (ControllerConfigBuilder) ControllerConfig.defaultInstance.createBuilder();
            ProfileGroupBuilder pb =
                    (ProfileGroupBuilder) ProfileGroup.defaultInstance.createBuilder();
            pb.copyOnWrite();
            ProfileGroup p = (ProfileGroup) pb.instance;
            p.kind |= 1;
            p.level = 10;

            cb.copyOnWrite();
            ControllerConfig cc = (ControllerConfig) cb.instance;
            ProfileGroup builtPg = (ProfileGroup) pb.build();
            builtPg.getClass();
            cc.profile = builtPg;
            cc.mode |= 32; // controller_config.profile 的 presence bit

            lb.copyOnWrite();
            CaptureEventProto ev = (CaptureEventProto) lb.instance;
            ControllerConfig builtCc = (ControllerConfig) cb.build();
            CaptureEventProto evDefault = CaptureEventProto.DEFAULT_INSTANCE;
            builtCc.getClass();
            ev.controllerConfig = builtCc;
            ev.bitField0 |= 512; // 0x200 = controller_config 的 bitfield
        }
    }

    public final void sendPerformanceReport() {
        synchronized (this.lock) {
            this.eventSender.log(DaydreamEventType.VRCORE_PERFORMANCE_REPORT,
                    this.reportBuilder);
        }
        // resetReport takes the lock itself, so it can run here after the block has ended, and it
        // can also run from inside an already locked section.
        this.resetReport();
    }
}
