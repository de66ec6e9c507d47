package unnamed;

public final class PoseFrame extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private PoseFrame() {
        this.e = emptyFloatList();
        this.f = emptyFloatList();
    }

    public static final PoseFrame defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new PoseFrame();
        GeneratedMessageLite.registerDefaultInstance(PoseFrame.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public float b;
    public float c;
    public float d;
    public float g;
    public float h;
    public float i;
    public FloatList e;
    public FloatList f;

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
            return newMessageInfo(defaultInstance, "\u0001\b\0\u0001\u0001\b\b\0\u0002\0\u0001\u0001\0\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0013\u0005\u0013\u0006\u0001\u0003\u0007\u0001\u0004\b\u0001\u0005", os);
        }

        case 3:
            return new PoseFrame();

        case 4:
            return new PoseFrameBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = PoseFrame.parser;
            if (parser == null) {
                synchronized (PoseFrame.class) {
                    parser = PoseFrame.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        PoseFrame.parser = parser;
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
