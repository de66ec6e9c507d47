package unnamed;

public final class ImageInfo2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ImageInfo2 DEFAULT_INSTANCE = new ImageInfo2();
    public int a;
    public AnchorIdentity c;
    public ByteString b;

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageInfo2.class, DEFAULT_INSTANCE);
    }

    private ImageInfo2() {
        b = ByteString.EMPTY;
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
                Object[] fields = {"a", "b", "c"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0002\u0004\u0002\0\0\0\u0002\n\0\u0004\t\u0001", fields);
            case 3:
                return new ImageInfo2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ImageInfo2.class) {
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
