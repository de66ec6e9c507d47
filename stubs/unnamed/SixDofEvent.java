// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the 6DoF tracking failure or recovery of an event (failure type, native timestamp).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class SixDofEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SixDofEvent DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new SixDofEvent();
        GeneratedMessageLite.registerDefaultInstance(SixDofEvent.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0_ marks
    // the field with presence bit n as set.
    public int bitField0_;
    public int failureType_;
    public long timestamp_;

    private SixDofEvent() {

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0_", "failureType_", "timestamp_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0002\u0003", objects);
        }
        case 3:
            return new SixDofEvent();
        case 4:
            return new SixDofEventBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = SixDofEvent.parser;
            if (parser == null) {
                synchronized (SixDofEvent.class) {
                    parser = SixDofEvent.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        SixDofEvent.parser = parser;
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
