package unnamed;

public final class FrameRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final FrameRecord DEFAULT_INSTANCE = new FrameRecord();
    public Object b;
    public int a = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(FrameRecord.class, DEFAULT_INSTANCE);
    }

    private FrameRecord() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object extraArg) {
        MethodToInvoke isInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved reflectively against the fields above.
                Object[] fields = {"b", "a", EmptyToken.class, ServerStatus.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", fields);
            case 3:
                return new FrameRecord();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FrameRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
