package unnamed;

/** One telemetry event of an SDK extension: its type and the event it logs. */
public final class TelemetryEvent {
    public final DaydreamEventType type;
    public final CaptureEventBuilder event;

    public TelemetryEvent(DaydreamEventType type, CaptureEventBuilder event) {
        this.type = type;
        this.event = event;
    }
}
