package unnamed;

public final class TuningProfile extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private TuningProfile() {
        this.g = emptyFloatList();
        this.h = emptyFloatList();
        this.i = emptyFloatList();
    }

    public static final TuningProfile defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new TuningProfile();
        GeneratedMessageLite.registerDefaultInstance(TuningProfile.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public int b;
    public float c;
    public FloatList g;
    public FloatList h;
    public FloatList i;
    public int d;
    public int e;
    public int f;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            return newMessageInfo(defaultInstance, "\u0001\b\0\u0001\u0001\t\b\0\u0003\0\u0001\u0004\0\u0002\u0001\u0001\u0004\u0004\u0003\u0005\u0004\u0004\u0006\u0004\u0005\u0007\u0013\b\u0013\t\u0013", os);
        }

        case 3:
            return new TuningProfile();

        case 4:
            return new TuningProfileBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = TuningProfile.parser;
            if (parser == null) {
                synchronized (TuningProfile.class) {
                    parser = TuningProfile.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        TuningProfile.parser = parser;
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
