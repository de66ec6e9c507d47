package unnamed;

public final class SensorSample extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private SensorSample() {
        this.d = emptyProtobufList();
        this.e = emptyProtobufList();
    }

    public static final SensorSample defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new SensorSample();
        GeneratedMessageLite.registerDefaultInstance(SensorSample.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public ProtobufList d;
    public ProtobufList e;
    public long b;
    public long c;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", "c", "d", RecenterEvent.class, "e", SafeRegionEvent.class};
            return newMessageInfo(defaultInstance, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\u0002\0\u0001\u0002\0\u0002\u0002\u0001\u0003\u001b\u0004\u001b", os);
        }

        case 3:
            return new SensorSample();

        case 4:
            return new SensorSampleBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = SensorSample.parser;
            if (parser == null) {
                synchronized (SensorSample.class) {
                    parser = SensorSample.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        SensorSample.parser = parser;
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
