// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the VR core details of an event (error code, permission, controller stats, capture
// chording, dashboard session event, app package, lock screen).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class CaptureInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CaptureInfo DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new CaptureInfo();
        GeneratedMessageLite.registerDefaultInstance(CaptureInfo.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public int error;
    public ControllerStatsDetail controllerStats;
    public ChordingState chordingState;
    public SessionEventProto sessionEvent;
    public PackageInfoProto packageInfo;
    public LockScreenInnerMessage lockScreen;
    public int permission;

    private CaptureInfo() {

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "error", "controllerStats", "chordingState", "sessionEvent", "packageInfo", "lockScreen", "permission"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0001\u0002\u0009\u0006\u0003\u0009\u0009\u0004\u0009\u0007\u0005\u0009\u0003\u0006\u0009\u000b\u0007\u0004\u0002", objects);
        }
        case 3:
            return new CaptureInfo();
        case 4:
            return new CaptureInfoBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = CaptureInfo.parser;
            if (parser == null) {
                synchronized (CaptureInfo.class) {
                    parser = CaptureInfo.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        CaptureInfo.parser = parser;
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
