// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// a controller's statistics and connection state in an event.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class ControllerStatsDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ControllerStatsDetail DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new ControllerStatsDetail();
        GeneratedMessageLite.registerDefaultInstance(ControllerStatsDetail.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public String name;
    public boolean connected;
    public int railCountX;
    public int railCountY;
    public int railCountZ;
    public int sampleCount;
    public int reportType;
    public int lagCount;
    public int disconnectStatus;

    private ControllerStatsDetail() {
        name = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "name", "connected", "railCountX", "railCountY", "railCountZ", "sampleCount", "reportType", "lagCount", "disconnectStatus"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0009\u0000\u0001\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0008\u0002\u0002\u0007\u0005\u0003\u0004\u0008\u0004\u0004\u0009\u0005\u0004\n\u0006\u0004\u000b\u0007\u0004\u000c\u0008\u0004\u000f\u0009\u0004\u0010", objects);
        }
        case 3:
            return new ControllerStatsDetail();
        case 4:
            return new ControllerStatsBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = ControllerStatsDetail.parser;
            if (parser == null) {
                synchronized (ControllerStatsDetail.class) {
                    parser = ControllerStatsDetail.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        ControllerStatsDetail.parser = parser;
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
