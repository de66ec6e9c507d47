package unnamed;

public final class Calibration extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private Calibration() {
    }

    public static final Calibration defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new Calibration();
        GeneratedMessageLite.registerDefaultInstance(Calibration.class, defaultInstance);
    }


    // Field names are read reflectively through the message info below.
    public int a;
    public int b;
    public int c;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", "c"};
            return newMessageInfo(defaultInstance, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0004\0\u0002\u0004\u0001", os);
        }

        case 3:
            return new Calibration();

        case 4:
            return new CalibrationBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = Calibration.parser;
            if (parser == null) {
                synchronized (Calibration.class) {
                    parser = Calibration.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        Calibration.parser = parser;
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
