// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// a lock screen event's level.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class LockScreenInnerMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LockScreenInnerMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new LockScreenInnerMessage();
        GeneratedMessageLite.registerDefaultInstance(LockScreenInnerMessage.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public int level;

    private LockScreenInnerMessage() {

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "level"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004\u0000", objects);
        }
        case 3:
            return new LockScreenInnerMessage();
        case 4:
            return new LockScreenInnerBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = LockScreenInnerMessage.parser;
            if (parser == null) {
                synchronized (LockScreenInnerMessage.class) {
                    parser = LockScreenInnerMessage.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        LockScreenInnerMessage.parser = parser;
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
