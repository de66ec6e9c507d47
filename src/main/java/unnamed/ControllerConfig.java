package unnamed;

public final class ControllerConfig extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private ControllerConfig() {
        emptyProtobufList();
        emptyProtobufList();
        emptyProtobufList();
        emptyProtobufList();
        emptyProtobufList();
        emptyProtobufList();
        emptyProtobufList();
        this.g = emptyFloatList();
        this.h = emptyFloatList();
        this.i = emptyFloatList();
        this.j = emptyFloatList();
        this.k = emptyFloatList();
        this.l = emptyFloatList();
        emptyProtobufList();
    }

    public static final ControllerConfig defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new ControllerConfig();
        GeneratedMessageLite.registerDefaultInstance(ControllerConfig.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public ProfileGroup e;
    public int f;
    public float m;
    public float b;
    public float c;
    public float d;
    public FloatList g;
    public FloatList h;
    public FloatList i;
    public FloatList j;
    public FloatList k;
    public FloatList l;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m"};
            return newMessageInfo(defaultInstance, "\u0001\f\0\u0001\u0004\u0016\f\0\u0006\0\u0004\u0001\u0002\u0005\u0001\u0003\u0006\u0001\u0004\u0007\t\u0005\u000e\u0004\u0006\u000f\u0013\u0010\u0013\u0011\u0013\u0012\u0013\u0013\u0013\u0014\u0013\u0016\u0001\b", os);
        }

        case 3:
            return new ControllerConfig();

        case 4:
            return new ControllerConfigBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = ControllerConfig.parser;
            if (parser == null) {
                synchronized (ControllerConfig.class) {
                    parser = ControllerConfig.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        ControllerConfig.parser = parser;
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
