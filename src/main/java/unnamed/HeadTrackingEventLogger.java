/*
 * Holds an event sender, an empty CaptureEventProto builder, and a HeadTrackingReporter built from
 * the same sender and cylinder parameters. Building one starts the reporter's ten-minute report
 * cycle and logs an info line.
 */
package unnamed;

import android.util.Log;

import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;

public final class HeadTrackingEventLogger {
    public final EventLogger sender;

    public final CaptureEventBuilder logBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

    public final HeadTrackingReporter reporter;
    private static final String TAG = "HeadTrackingEventLogger";

    public HeadTrackingEventLogger(EventLogger sender, Preferences$SafetyCylinderParams params) {
        this.reporter = new HeadTrackingReporter(sender, params);
        this.sender = sender;
        Log.i(TAG, "Created HeadTrackingEventLogger");
    }
}
