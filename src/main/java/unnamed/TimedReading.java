package unnamed;

public final class TimedReading extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private TimedReading() {
    }

    public static final TimedReading defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new TimedReading();
        GeneratedMessageLite.registerDefaultInstance(TimedReading.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int b;
    public long c;
    public int a;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", ZoneLevelVerifier.instance, "c"};
            return newMessageInfo(defaultInstance, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\f\0\u0002\u0002\u0001", os);
        }

        case 3:
            return new TimedReading();

        case 4:
            return new TimedReadingBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = TimedReading.parser;
            if (parser == null) {
                synchronized (TimedReading.class) {
                    parser = TimedReading.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        TimedReading.parser = parser;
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
