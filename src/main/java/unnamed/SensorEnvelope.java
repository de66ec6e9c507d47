package unnamed;

public final class SensorEnvelope extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private SensorEnvelope() {
    }

    public static final SensorEnvelope defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new SensorEnvelope();
        GeneratedMessageLite.registerDefaultInstance(SensorEnvelope.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public int b = 0;
    public Object c;
    public long e;
    public SensorSample f;
    public int d = 6;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"c", "b", "a", "d", StatusVerifier.instance, "e", "f", PoseFrame.class};
            return newMessageInfo(defaultInstance, "\u0001\u0004\u0001\u0001\u0001\u0006\u0004\0\0\0\u0001\f\0\u0004\u0002\u0003\u0005\t\u0004\u0006<\0", os);
        }

        case 3:
            return new SensorEnvelope();

        case 4:
            return new SensorEnvelopeBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = SensorEnvelope.parser;
            if (parser == null) {
                synchronized (SensorEnvelope.class) {
                    parser = SensorEnvelope.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        SensorEnvelope.parser = parser;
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
