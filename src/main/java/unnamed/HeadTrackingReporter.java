package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Periodically logs a head tracking report: the current sample window plus any queued samples and
 * events, sent through sender every ten minutes from the main looper.
 */
public final class HeadTrackingReporter implements Runnable {
    /**
     * 600 s converts to 600000 ms for postDelayed.
     */
    private static final long HEAD_TRACKING_LOGGING_INTERVAL_SECONDS = 600L;

    private final EventLogger sender;
    public LogEventBuilder reportBuilder = (LogEventBuilder) ControllerEventMessage.defaultInstance.createBuilder();

    /**
     * Drained by sendReport and cleared after each copy, so every queued item is sent in at most
     * one report.
     */
    public final List pendingSamples = new ArrayList<>();
    public final List pendingEvents = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the initial envelope and schedules the first run ten minutes out. A null params only
     * leaves the pose payload out.
     */
    public HeadTrackingReporter(EventLogger sender, Preferences$SafetyCylinderParams params) {
        PoseFrame pose;

        this.sender = sender;
        reportBuilder = (LogEventBuilder) ControllerEventMessage.defaultInstance.createBuilder();

        SensorEnvelopeBuilder envelopeBuilder = (SensorEnvelopeBuilder)
                SensorEnvelope.defaultInstance.createBuilder();
        SensorSampleBuilder sampleBuilder = (SensorSampleBuilder) SensorSample.defaultInstance.createBuilder();
        // The first report window starts at construction time and ends at the first send.
        long now = SystemClock.elapsedRealtime();
        sampleBuilder.copyOnWrite();
        SensorSample sample = (SensorSample) sampleBuilder.instance;
        sample.flags |= 1;
        sample.startMillis = now;
        SensorSample sampleBuilt = (SensorSample) sampleBuilder.build();
        envelopeBuilder.copyOnWrite();
        SensorEnvelope envelope = (SensorEnvelope) envelopeBuilder.instance;
        sampleBuilt.getClass();
        envelope.sample = sampleBuilt;
        envelope.kind |= 16;

        // The safety cylinder radii, fog colors and event distances are stored once in the
        // envelope payload. sendReport rebuilds the envelope from the current one, so later
        // reports keep this payload.
        if (params != null) {
            PoseFrameBuilder poseBuilder = (PoseFrameBuilder) PoseFrame.defaultInstance.createBuilder();
            float innerRadius = params.getInnerRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 1;
            pose.x = innerRadius;
            float outerRadius = params.getOuterRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 2;
            pose.y = outerRadius;
            float collisionSphereRadius = params.getCollisionSphereRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 4;
            pose.z = collisionSphereRadius;

            List innerFogColorList = params.getInnerFogColorList();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            if (!pose.xValues.isMutable()) {
                pose.xValues = ProtoMessage.mutableCopy(pose.xValues);
            }
            AbstractMessageLite.addAll(innerFogColorList, pose.xValues);

            List outerFogColorList = params.getOuterFogColorList();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            if (!pose.yValues.isMutable()) {
                pose.yValues = ProtoMessage.mutableCopy(pose.yValues);
            }
            AbstractMessageLite.addAll(outerFogColorList, pose.yValues);

            float enterEventRadius = params.getEnterEventRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 8;
            pose.roll = enterEventRadius;

            float exitEventRadius = params.getExitEventRadius();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 16;
            pose.pitch = exitEventRadius;

            float anchorWarningDistance = params.getAnchorWarningDistance();
            poseBuilder.copyOnWrite();
            pose = (PoseFrame) poseBuilder.instance;
            pose.sequence |= 32;
            pose.yaw = anchorWarningDistance;

            PoseFrame built = (PoseFrame) poseBuilder.build();
            envelopeBuilder.copyOnWrite();
            envelope = (SensorEnvelope) envelopeBuilder.instance;
            built.getClass();
            envelope.payload = built;
            envelope.status = 6;
        }

        LogEventBuilder reportBuilder = this.reportBuilder;
        reportBuilder.copyOnWrite();
        ControllerEventMessage event = (ControllerEventMessage) reportBuilder.instance;
        SensorEnvelope built = (SensorEnvelope) envelopeBuilder.build();
        built.getClass();
        event.sensorEnvelope = built;
        event.bitField |= 268435456;
        // The first run happens only after a full interval, so nothing is logged during the first
        // ten minutes.
        handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(HEAD_TRACKING_LOGGING_INTERVAL_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * Sends the report, then reposts itself. removeCallbacks first keeps at most one pending post
     * of this runnable.
     */
    @Override
    public final void run() {
        if (reportBuilder != null) {
            sendReport();
            handler.removeCallbacks(this);
            handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(HEAD_TRACKING_LOGGING_INTERVAL_SECONDS, TimeUnit.SECONDS));
        }
    }

    public final void sendReport() {
        if (reportBuilder != null) {
            SensorEnvelope envelope = ((ControllerEventMessage) reportBuilder.instance).sensorEnvelope;
            if (envelope == null) {
                envelope = SensorEnvelope.defaultInstance;
            }
            SensorSample envelopeSample = envelope.sample;
            if (envelopeSample == null) {
                envelopeSample = SensorSample.defaultInstance;
            }
            SensorSampleBuilder sample = (SensorSampleBuilder) envelopeSample.toBuilder();
            // Stays true unless a queue had items. When it stays true, nothing is logged for this
            // window.
            boolean clearSamples = true;
            if (!pendingSamples.isEmpty()) {
                // The sample's existing samples list is replaced rather than appended to, so a
                // report carries only what was queued since the last send.
                sample.copyOnWrite();
                ((SensorSample) sample.instance).samples = SensorSample.emptyProtobufList();
                List samples = pendingSamples;
                sample.copyOnWrite();
                SensorSample inst = (SensorSample) sample.instance;
                if (!inst.samples.isMutable()) {
                    inst.samples = ProtoMessage.mutableCopy(inst.samples);
                }
                AbstractMessageLite.addAll(samples, inst.samples);
                pendingSamples.clear();
                clearSamples = false;
            }
            if (!pendingEvents.isEmpty()) {
                sample.copyOnWrite();
                ((SensorSample) sample.instance).events = SensorSample.emptyProtobufList();
                List events = pendingEvents;
                sample.copyOnWrite();
                SensorSample inst = (SensorSample) sample.instance;
                if (!inst.events.isMutable()) {
                    inst.events = ProtoMessage.mutableCopy(inst.events);
                }
                AbstractMessageLite.addAll(events, inst.events);
                pendingEvents.clear();
                clearSamples = false;
            }
            SensorEnvelope currentEnvelope = ((ControllerEventMessage) reportBuilder.instance).sensorEnvelope;
            if (currentEnvelope == null) {
                currentEnvelope = SensorEnvelope.defaultInstance;
            }
            SensorEnvelopeBuilder currentEnvBuilder = (SensorEnvelopeBuilder) currentEnvelope.toBuilder();
            long now = SystemClock.elapsedRealtime();
            // Empty windows are dropped. The window below still restarts at now, so the next
            // report's start time does not reach back to them.
            if (!clearSamples) {
                sample.copyOnWrite();
                SensorSample reportSample = (SensorSample) sample.instance;
                reportSample.flags |= 2;
                // Closes the window. For example, startMillis 1000 and a send at 601000 give a
                // 600000 ms window.
                reportSample.endMillis = now;
                currentEnvBuilder.copyOnWrite();
                SensorEnvelope updatedEnvelope = (SensorEnvelope) currentEnvBuilder.instance;
                SensorSample sampleToSet = (SensorSample) sample.build();
                sampleToSet.getClass();
                updatedEnvelope.sample = sampleToSet;
                updatedEnvelope.kind |= 16;
                reportBuilder.copyOnWrite();
                ControllerEventMessage controllerEvent = (ControllerEventMessage) reportBuilder.instance;
                SensorEnvelope builtEnvelope = (SensorEnvelope) currentEnvBuilder.build();
                ControllerEventMessage defaultEvent = ControllerEventMessage.defaultInstance;
                builtEnvelope.getClass();
                controllerEvent.sensorEnvelope = builtEnvelope;
                controllerEvent.bitField |= 268435456;
                sender.log(EventType2.VRCORE_HEAD_TRACKING_REPORT, reportBuilder);
            }

            // Build a fresh SensorSample and store it in the envelope.
            sample = (SensorSampleBuilder) SensorSample.defaultInstance.createBuilder();
            sample.copyOnWrite();
            SensorSample freshSample = (SensorSample) sample.instance;
            freshSample.flags = 1 | freshSample.flags;
            // Uses the same now as the closing endMillis, so consecutive windows leave no gap.
            freshSample.startMillis = now;
            currentEnvBuilder.copyOnWrite();
            SensorEnvelope freshEnvelope = (SensorEnvelope) currentEnvBuilder.instance;
            SensorSample freshSampleBuilt = (SensorSample) sample.build();
            freshSampleBuilt.getClass();
            freshEnvelope.sample = freshSampleBuilt;
            freshEnvelope.kind |= 16;

            reportBuilder.copyOnWrite();
            ControllerEventMessage updatedController = (ControllerEventMessage) reportBuilder.instance;
            SensorEnvelope freshEnv = (SensorEnvelope) currentEnvBuilder.build();
            ControllerEventMessage defaultInst = ControllerEventMessage.defaultInstance;
            freshEnv.getClass();
            updatedController.sensorEnvelope = freshEnv;
            updatedController.bitField |= 268435456;
        }
    }
}
