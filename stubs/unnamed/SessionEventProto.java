// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// a dashboard session event.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class SessionEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SessionEventProto DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new SessionEventProto();
        GeneratedMessageLite.registerDefaultInstance(SessionEventProto.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public int type;
    public long timestamp;
    public String sessionId;
    public PackageInfoProto packageInfo;
    public MemoryPss memoryPss;
    public DashboardStateProto dashboardState;

    private SessionEventProto() {
        sessionId = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "type", "timestamp", "sessionId", "packageInfo", "memoryPss", "dashboardState"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0002\u0001\u0003\u0008\u0002\u0004\u0009\u0003\u0005\u0009\u0004\u0006\u0009\u0005", objects);
        }
        case 3:
            return new SessionEventProto();
        case 4:
            return new SessionEventBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = SessionEventProto.parser;
            if (parser == null) {
                synchronized (SessionEventProto.class) {
                    parser = SessionEventProto.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        SessionEventProto.parser = parser;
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
