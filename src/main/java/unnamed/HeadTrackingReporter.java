/*
 * Builds head-tracking report events and sends them on a main-thread Handler at a fixed interval.
 * The constructor seeds reportBuilder with a SensorEnvelope whose sample carries a start time and,
 * when parameters are given, a PoseFrame copied from the safety-cylinder settings, then schedules
 * itself. Each run calls sendReport, which moves the queued pendingSamples and pendingEvents into
 * the sample, stamps an end time and logs the event, then starts a fresh sample at the same time.
 * reportBuilder is the state carried between runs, and both pending lists are emptied each time
 * they are reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HeadTrackingReporter implements Runnable {
    /**
     * Report period; converted to 600,000 ms for postDelayed.
     */
    private static final long HEAD_TRACKING_LOGGING_INTERVAL_SECONDS = 600L;

    private final EventLogger sender;
    public CaptureEventBuilder reportBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

    /**
     * Sample entries queued for the next sendReport; they are copied into the sample's d list and
     * then cleared.
     */
    public final List pendingSamples = new ArrayList<>();
    /**
     * Event entries queued like pendingSamples, but copied into the sample's e list.
     */
    public final List pendingEvents = new ArrayList<>();
    /**
     * Bound to the main looper, so each run posted here executes on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public HeadTrackingReporter(EventLogger sender, Preferences$SafetyCylinderParams params) {
        PoseFrame pose;

        this.sender = sender;
        reportBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

        SensorEnvelopeBuilder envelopeBuilder = (SensorEnvelopeBuilder)
                SensorEnvelope.defaultInstance.createBuilder();
        SensorSampleBuilder sampleBuilder = (SensorSampleBuilder) SensorSample.defaultInstance.createBuilder();
        // elapsedRealtime is monotonic and counts deep sleep, so this start stamp and the end
        // stamp set in sendReport stay comparable across wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // copyOnWrite comes before every field write so that the builder's instance is a private
        // mutable copy before it is changed.
        sampleBuilder.copyOnWrite();
        SensorSample sample = (SensorSample) sampleBuilder.instance;
        // Bit 1 of a marks b as set; b holds the time this sample was opened.
        sample.a |= 1;
        sample.b = now;
        SensorSample sampleBuilt = (SensorSample) sampleBuilder.build();
        envelopeBuilder.copyOnWrite();
        SensorEnvelope envelope = (SensorEnvelope) envelopeBuilder.instance;
        // getClass() acts as a null check: a null value throws NullPointerException here before it
        // can be assigned.
        sampleBuilt.getClass();
        envelope.f = sampleBuilt;
        envelope.a |= 16;

        // Without params no PoseFrame is attached, and the envelope carries only the timed sample.
        if (params != null) {
            PoseFrameBuilder poseBuilder = (PoseFrameBuilder) PoseFrame.defaultInstance.createBuilder();
            float innerRadius = params.getInnerRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            // Each scalar PoseFrame field sets its own bit in a (1, 2, 4, 8, 16, 32) together with
            // its value; the two fog-colour lists set no bit.
            pose.a |= 1;
            pose.b = innerRadius;
            float outerRadius = params.getOuterRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.a |= 2;
            pose.c = outerRadius;
            float collisionSphereRadius = params.getCollisionSphereRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.a |= 4;
            pose.d = collisionSphereRadius;

            List innerFogColorList = params.getInnerFogColorList();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            // A list still shared with the default instance is immutable, so it is replaced by a
            // mutable copy before addAll.
            if (!pose.e.isModifiable()) {
                pose.e = GeneratedMessageLite.mutableCopy(pose.e);
            }
            AbstractMessageLite.addAll(innerFogColorList, pose.e);

            List outerFogColorList = params.getOuterFogColorList();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            if (!pose.f.isModifiable()) {
                pose.f = GeneratedMessageLite.mutableCopy(pose.f);
            }
            AbstractMessageLite.addAll(outerFogColorList, pose.f);

            float enterEventRadius = params.getEnterEventRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.a |= 8;
            pose.g = enterEventRadius;

            float exitEventRadius = params.getExitEventRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.a |= 16;
            pose.h = exitEventRadius;

            float anchorWarningDistance = params.getAnchorWarningDistance();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.a |= 32;
            pose.i = anchorWarningDistance;

            PoseFrame built = (PoseFrame) poseBuilder.build();
            envelopeBuilder.copyOnWrite();
            envelope = (SensorEnvelope) envelopeBuilder.instance;
            built.getClass();
            envelope.c = built;
            envelope.b = 6;
        }

        CaptureEventBuilder reportBuilder = this.reportBuilder;
        reportBuilder.copyOnWrite();
        CaptureEventProto event = (CaptureEventProto) reportBuilder.instance;
        SensorEnvelope built = (SensorEnvelope) envelopeBuilder.build();
        built.getClass();
        event.sensorEnvelope = built;
        event.bitField0 |= 268435456;
        // The first report runs 600,000 ms after construction, and run then reschedules itself at
        // the same interval.
        handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(HEAD_TRACKING_LOGGING_INTERVAL_SECONDS, TimeUnit.SECONDS));
    }

    @Override
    public final void run() {
        // A null reportBuilder stops the cycle: nothing is sent and nothing is reposted.
        if (reportBuilder != null) {
            sendReport();
            // Removing queued copies of this Runnable before posting leaves at most one pending
            // run on this handler, even if run was posted more than once.
            handler.removeCallbacks(this);
            handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(HEAD_TRACKING_LOGGING_INTERVAL_SECONDS, TimeUnit.SECONDS));
        }
    }

    public final void sendReport() {
        if (reportBuilder != null) {
            // Missing messages fall back to default instances, so toBuilder has a non-null source.
            SensorEnvelope envelope = ((CaptureEventProto) reportBuilder.instance).sensorEnvelope;
            if (envelope == null) {
                envelope = SensorEnvelope.defaultInstance;
            }
            SensorSample envelopeSample = envelope.f;
            if (envelopeSample == null) {
                envelopeSample = SensorSample.defaultInstance;
            }
            SensorSampleBuilder sample = (SensorSampleBuilder) envelopeSample.toBuilder();
            // Stays true only when both queues are empty. In that case no event is logged, but the
            // sample is still restarted below.
            boolean clearSamples = true;
            if (!pendingSamples.isEmpty()) {
                sample.copyOnWrite();
                ((SensorSample) sample.instance).d = SensorSample.emptyProtobufList();
                List samples = pendingSamples;
                sample.copyOnWrite();
                SensorSample inst = (SensorSample) sample.instance;
                if (!inst.d.isModifiable()) {
                    inst.d = GeneratedMessageLite.mutableCopy(inst.d);
                }
                AbstractMessageLite.addAll(samples, inst.d);
                // Cleared after copying so that each entry is reported once.
                pendingSamples.clear();
                clearSamples = false;
            }
            if (!pendingEvents.isEmpty()) {
                sample.copyOnWrite();
                ((SensorSample) sample.instance).e = SensorSample.emptyProtobufList();
                List events = pendingEvents;
                sample.copyOnWrite();
                SensorSample inst = (SensorSample) sample.instance;
                if (!inst.e.isModifiable()) {
                    inst.e = GeneratedMessageLite.mutableCopy(inst.e);
                }
                AbstractMessageLite.addAll(events, inst.e);
                pendingEvents.clear();
                clearSamples = false;
            }
            SensorEnvelope currentEnvelope = ((CaptureEventProto) reportBuilder.instance).sensorEnvelope;
            if (currentEnvelope == null) {
                currentEnvelope = SensorEnvelope.defaultInstance;
            }
            SensorEnvelopeBuilder currentEnvBuilder = (SensorEnvelopeBuilder) currentEnvelope.toBuilder();
            // One timestamp is both this report's end (c) and the next sample's start (b), so
            // consecutive windows meet without a gap.
            long now = SystemClock.elapsedRealtime();
            if (!clearSamples) {
                sample.copyOnWrite();
                SensorSample reportSample = (SensorSample) sample.instance;
                // Bit 2 marks c as set. Example: three queued samples and no events give a sample
                // with three d entries, an empty e, b from the last restart and c equal to now.
                reportSample.a |= 2;
                reportSample.c = now;
                currentEnvBuilder.copyOnWrite();
                SensorEnvelope updatedEnvelope = (SensorEnvelope) currentEnvBuilder.instance;
                SensorSample sampleToSet = (SensorSample) sample.build();
                sampleToSet.getClass();
                updatedEnvelope.f = sampleToSet;
                updatedEnvelope.a |= 16;
                reportBuilder.copyOnWrite();
                CaptureEventProto controllerEvent = (CaptureEventProto) reportBuilder.instance;
                SensorEnvelope builtEnvelope = (SensorEnvelope) currentEnvBuilder.build();
                CaptureEventProto defaultEvent = CaptureEventProto.DEFAULT_INSTANCE;
                builtEnvelope.getClass();
                controllerEvent.sensorEnvelope = builtEnvelope;
                controllerEvent.bitField0 |= 268435456;
                sender.log(DaydreamEventType.VRCORE_HEAD_TRACKING_REPORT, reportBuilder);
            }

            // Build a fresh SensorSample and store it in the envelope.
            sample = (SensorSampleBuilder) SensorSample.defaultInstance.createBuilder();
            sample.copyOnWrite();
            SensorSample freshSample = (SensorSample) sample.instance;
            // Restarts the window with b equal to now and bit 1 set, leaving d, e and c empty.
            // This runs whether or not a report was sent, so an idle stretch is dropped and not
            // carried into the next report.
            freshSample.a = 1 | freshSample.a;
            freshSample.b = now;
            // currentEnvBuilder may still hold the sample that was just reported; assigning f here
            // overwrites it.
            currentEnvBuilder.copyOnWrite();
            SensorEnvelope freshEnvelope = (SensorEnvelope) currentEnvBuilder.instance;
            SensorSample freshSampleBuilt = (SensorSample) sample.build();
            freshSampleBuilt.getClass();
            freshEnvelope.f = freshSampleBuilt;
            freshEnvelope.a |= 16;

            reportBuilder.copyOnWrite();
            CaptureEventProto updatedController = (CaptureEventProto) reportBuilder.instance;
            SensorEnvelope freshEnv = (SensorEnvelope) currentEnvBuilder.build();
            CaptureEventProto defaultInst = CaptureEventProto.DEFAULT_INSTANCE;
            freshEnv.getClass();
            updatedController.sensorEnvelope = freshEnv;
            updatedController.bitField0 |= 268435456;
        }
    }
}
