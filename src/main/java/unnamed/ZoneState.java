package unnamed;

public final class ZoneState extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private ZoneState() {
    }

    public static final ZoneState defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new ZoneState();
        GeneratedMessageLite.registerDefaultInstance(ZoneState.class, defaultInstance);
    }


    // Field names are read reflectively through the message info below.
    public int a;
    public TimedReading b;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b"};
            return newMessageInfo(defaultInstance, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\t\0", os);
        }

        case 3:
            return new ZoneState();

        case 4:
            return new ZoneStateBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = ZoneState.parser;
            if (parser == null) {
                synchronized (ZoneState.class) {
                    parser = ZoneState.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        ZoneState.parser = parser;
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
