// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the VR analytics log event (VREvent).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own. Where a field matches one of the nano stand-in
// (com.google.common.logging.nano.ControllerEvent) it has that field's number and type, so the bytes
// read as either.
package unnamed;

public final class CaptureEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CaptureEventProto DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new CaptureEventProto();
        GeneratedMessageLite.registerDefaultInstance(CaptureEventProto.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public long durationMs;
    public String cohort;
    public int stage;
    public AppInfo appInfo;
    public Calibration calibration;
    public DeviceParamsProto deviceParams;
    public Identity identity;
    public ControllerConfig controllerConfig;
    public CaptureInfo captureInfo;
    public ZoneState zoneState;
    // Presence bit 28 (the head tracking report); the 6DoF event takes bit 27, as one bit marks one field.
    public SensorEnvelope sensorEnvelope;
    public SixDofEvent sixDofEvent_;

    private CaptureEventProto() {
        cohort = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "durationMs", "cohort", "stage", "appInfo", "calibration", "deviceParams", "identity", "controllerConfig", "captureInfo", "zoneState", "sensorEnvelope", "sixDofEvent_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000c\u0000\u0001\u0004\u0016\u000c\u0000\u0000\u0000\u0004\u0002\u0004\u0009\u0008\u0007\n\u0004\u0008\r\u0009\u0016\u000e\u0009\u0001\u000f\u0009\u0002\u0010\u0009\u0006\u0011\u0009\u0009\u0012\u0009\r\u0014\u0009\u001d\u0015\u0009\u001c\u0016\u0009\u001b", objects);
        }
        case 3:
            return new CaptureEventProto();
        case 4:
            return new CaptureEventBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = CaptureEventProto.parser;
            if (parser == null) {
                synchronized (CaptureEventProto.class) {
                    parser = CaptureEventProto.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        CaptureEventProto.parser = parser;
                    }
                }
            }
            return parser;
        }
        default:
            throw new UnsupportedOperationException();
        }
    }
}
