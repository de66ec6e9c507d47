package unnamed;

public final class EncodedBlock extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EncodedBlock DEFAULT_INSTANCE = new EncodedBlock();
    public int a;
    public int d;
    public Object c;
    public int b = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(EncodedBlock.class, DEFAULT_INSTANCE);
    }

    private EncodedBlock() {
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
                Object[] fields = {"c", "b", "a", "d", RangeValidator.INSTANCE};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0001\u0001\u0001\u0003\u0003\0\0\0\u0001\f\0\u00027\0\u0003;\0", fields);
            case 3:
                return new EncodedBlock();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EncodedBlock.class) {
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
