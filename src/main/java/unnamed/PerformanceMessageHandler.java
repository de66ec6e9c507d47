/*
 * Runs the performance sampling loop for a PerformanceMonitor. Each sampling message reads the
 * current temperature, the battery level from the sticky battery broadcast and, when permitted,
 * the CPU, GPU and battery temperature arrays. Under the monitor's lock it then writes one
 * TuningProfile into the next slot of the report's ProfileGroup. After six slots the monitor sends
 * its report and resets, and each handled message reposts itself ten seconds later until
 * monitor.running is false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;

final class PerformanceMessageHandler extends Handler {
    /**
     * Shared with PerformanceMonitor; it supplies the lock, counters, report builder and system
     * services used below.
     */
    final PerformanceMonitor monitor;

    public PerformanceMessageHandler(PerformanceMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only this message code drives sampling; any other message is ignored.
        if (msg.what == -1163005939) {
            // Returning here without reposting is how the loop ends once running is cleared.
            if (!monitor.running.get()) {
                return;
            }
            PerformanceMonitor monitor = this.monitor;
            String str = "Current Temperature: ";

            try {
                monitor.thermalInfo.refresh();
                float currentTemp = monitor.thermalInfo.getCurrentTemp();
                if (monitor.loggingEnabled.get()) {
                    // 36 is only an initial capacity; the builder grows as needed.
                    StringBuilder sb = new StringBuilder(36);
                    sb.append(str).append(currentTemp);
                    Log.w("PerformanceLogger", sb.toString());
                }

                Context context = monitor.context;
                Intent intent = context.
                        registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                // -1 means unknown and later keeps the battery fields out of the profile.
                int batteryLevel = -1;
                if (intent != null) {
                    int level = intent.getIntExtra("level", -1);
                    int scale = intent.getIntExtra("scale", -1);
                    if (level >= 0) {
                        if (scale > 0) {
                            // Scaled to a percentage: level 45 with scale 50 gives 90. A missing
                            // level, or a scale of zero or less, leaves -1, which also avoids
                            // dividing by zero.
                            batteryLevel = (level * 100) / scale;
                        }
                    }
                }

                ThermalInfoCache thermalInfo = monitor.thermalInfo;
                float[][] results;
                try {
                    // Per HardwarePropertiesManager, the indices 0, 1 and 2 select CPU, GPU and
                    // battery readings, and the second argument 0 asks for current values.
                    float[] cpu = thermalInfo.hardwarePropertiesManager.
                            getDeviceTemperatures(0, 0);
                    float[] gpu = thermalInfo.hardwarePropertiesManager.
                            getDeviceTemperatures(1, 0);
                    float[] battery = thermalInfo.hardwarePropertiesManager.
                            getDeviceTemperatures(2, 0);
                    results = new float[][]{cpu, gpu, battery};
                } catch (SecurityException e) {
                    StringBuilder sb2 = new StringBuilder(89);
                    sb2.
                            append("Could not query extended device temperature information, ").append("we are probably not in VR mode: ").append(e);
                    Log.w("ThermalInfoCache", sb2.toString());
                    results = null;
                }

                // All reads and writes of the report builder and batchCount happen under
                // monitor.lock, which sendPerformanceReport and resetReport also take. Java
                // monitors are reentrant, so the nested calls below do not block.
                synchronized (monitor.lock) {
                    int batchIndex = monitor.batchCount.get();
                    CaptureEventProto ev = (CaptureEventProto) monitor.reportBuilder.instance;
                    ControllerConfig cc = ev.controllerConfig;
                    if (cc == null) {
                        cc = ControllerConfig.defaultInstance;
                    }
                    ProfileGroup pg = cc.profile;
                    if (pg == null) {
                        pg = ProfileGroup.defaultInstance;
                    }

                    // items.set below only replaces an existing element, so batchIndex must be a
                    // valid index of the current list; otherwise the report is discarded and
                    // rebuilt.
                    if (batchIndex < pg.items.size()) {
                        TuningProfileBuilder profileBuilder =
                                (TuningProfileBuilder) TuningProfile.defaultInstance.createBuilder();
                        // The counter is multiplied by 10: the fourth sample (counter 3) gets
                        // channel 30. The counter is never reset here, so it keeps rising across
                        // reports.
                        int channel = monitor.sampleCounter.getAndIncrement() * 10;
                        profileBuilder.copyOnWrite();
                        TuningProfile built = (TuningProfile) profileBuilder.instance;
                        built.mode |= 1;
                        built.channel = channel;

                        // A temperature equal to Float.MIN_VALUE leaves gain and bit 2 unset.
                        if (currentTemp != Float.MIN_VALUE) {
                            profileBuilder.copyOnWrite();
                            built = (TuningProfile) profileBuilder.instance;
                            built.mode |= 2;
                            built.gain = currentTemp;
                        }

                        boolean charging = monitor.batteryManager.isCharging();
                        // Battery fields are written only when the device is not charging and the
                        // level is within 0..100.
                        if (!charging) {
                            if (batteryLevel >= 0) {
                                if (batteryLevel <= 100) {
                                    profileBuilder.copyOnWrite();
                                    built = (TuningProfile) profileBuilder.instance;
                                    built.mode |= 8;
                                    built.minIndex = batteryLevel;
                                    int lastLevel = monitor.lastBatteryLevel;
                                    // The first valid level seen while lastBatteryLevel is -1
                                    // becomes the baseline, and later samples keep it.
                                    if (lastLevel == -1) {
                                        monitor.lastBatteryLevel = batteryLevel;
                                        lastLevel = batteryLevel;
                                    }
                                    // maxIndex holds the drop since that baseline: a baseline of
                                    // 90 and a current level of 85 give 5, and a rise gives a
                                    // negative value.
                                    int delta = lastLevel - batteryLevel;
                                    profileBuilder.copyOnWrite();
                                    built = (TuningProfile) profileBuilder.instance;
                                    built.mode |= 16;
                                    built.maxIndex = delta;
                                }
                            }
                        }

                        int stepFlag;
                        // lastWarnTime is read and cleared in one step under the cache's lock, so
                        // a set value yields steps = 1 in exactly one profile. Later profiles get
                        // 0 until lastWarnTime is set again.
                        synchronized (thermalInfo.lock) {
                            long lastStep = thermalInfo.lastWarnTime;
                            thermalInfo.lastWarnTime = -1L;
                            stepFlag = lastStep != -1L ? 1 : 0;
                        }

                        profileBuilder.copyOnWrite();
                        built = (TuningProfile) profileBuilder.instance;
                        built.mode |= 32;
                        built.steps = stepFlag;

                        // Each non-null array is appended to xs, ys and zs respectively; a null
                        // array leaves its list empty.
                        if (results != null) {
                            float[] phase = results[0];
                            if (phase != null) {
                                List listX = ArrayUtils.toFloatList(phase);
                                profileBuilder.copyOnWrite();
                                built = (TuningProfile) profileBuilder.instance;
                                // Lists still shared with the default instance are immutable, so
                                // they are replaced by a mutable copy before appending.
                                if (!built.xs.isMutable()) {
                                    built.xs = ProtoMessage.mutableCopy(built.xs);
                                }
                                AbstractMessageLite.addAll(listX, built.xs);
                            }

                            float[] amp = results[1];
                            if (amp != null) {
                                List listY = ArrayUtils.toFloatList(amp);
                                profileBuilder.copyOnWrite();
                                built = (TuningProfile) profileBuilder.instance;
                                if (!built.ys.isMutable()) {
                                    built.ys = ProtoMessage.mutableCopy(built.ys);
                                }
                                AbstractMessageLite.addAll(listY, built.ys);
                            }

                            float[] bin = results[2];
                            if (bin != null) {
                                List listZ = ArrayUtils.toFloatList(bin);
                                profileBuilder.copyOnWrite();
                                built = (TuningProfile) profileBuilder.instance;
                                if (!built.zs.isMutable()) {
                                    built.zs = ProtoMessage.mutableCopy(built.zs);
                                }
                                AbstractMessageLite.addAll(listZ, built.zs);
                            }
                        }

                        // The config and the group are read again from the builder and rebuilt
                        // through toBuilder, because built messages are immutable and must be
                        // replaced, not edited.
                        ControllerConfig cc3 = ((CaptureEventProto) monitor.reportBuilder.instance).controllerConfig;
                        if (cc3 == null) {
                            cc3 = ControllerConfig.defaultInstance;
                        }
                        ProfileGroup existingPg = cc3.profile;
                        if (existingPg == null) {
                            existingPg = ProfileGroup.defaultInstance;
                        }
                        ProfileGroupBuilder pgb = (ProfileGroupBuilder) existingPg.toBuilder();

                        pgb.copyOnWrite();
                        ProfileGroup pgBuilt = (ProfileGroup) pgb.instance;
                        TuningProfile tpBuilt = (TuningProfile) profileBuilder.build();
                        tpBuilt.getClass();
                        if (!pgBuilt.items.isMutable()) {
                            pgBuilt.items = ProtoMessage.mutableCopy(pgBuilt.items);
                        }
                        // Replaces the slot at batchIndex with the finished profile.
                        pgBuilt.items.set(batchIndex, tpBuilt);

                        ProfileGroup newPg = (ProfileGroup) pgb.build();

                        CaptureEventBuilder lb = monitor.reportBuilder;
                        ControllerConfig existingCc = ((CaptureEventProto) lb.instance).controllerConfig;
                        if (existingCc == null) {
                            existingCc = ControllerConfig.defaultInstance;
                        }
                        ControllerConfigBuilder ccb = (ControllerConfigBuilder) existingCc.toBuilder();
                        ccb.copyOnWrite();
                        ControllerConfig cc2 = (ControllerConfig) ccb.instance;
                        newPg.getClass();
                        cc2.profile = newPg;
                        // Bit 32 goes with profile in mode, as in resetReport.
                        cc2.mode |= 32;

                        lb.copyOnWrite();
                        CaptureEventProto evMsg = (CaptureEventProto) lb.instance;
                        ControllerConfig ccBuilt = (ControllerConfig) ccb.build();
                        CaptureEventProto evDefault = CaptureEventProto.DEFAULT_INSTANCE;
                        ccBuilt.getClass();
                        evMsg.controllerConfig = ccBuilt;
                        evMsg.bitField0 |= 512;

                        // Six samples ten seconds apart make one report: counts 0 to 5 fill slots
                        // 0 to 5, and reaching 6 sends the report and restarts at slot 0.
                        int newBatch = monitor.batchCount.incrementAndGet();
                        if (newBatch == 6) {
                            monitor.sendPerformanceReport();
                            monitor.batchCount.set(0);
                        }
                    } else {
                        // An out-of-range slot logs an error and starts a new report without
                        // sending the old one; batchCount is left unchanged.
                        Log.e("PerformanceLogger", "Too many time interval data reports in batch");
                        monitor.resetReport();
                    }
                }
            } catch (SecurityException e) {
                // Ignored; the next sample is still scheduled below.
            }
            // The 10,000 ms delay is counted from the end of this handling, so the actual spacing
            // between samples is slightly over ten seconds.
            this.sendEmptyMessageDelayed(-1163005939, 10000L);
        }
    }
}
