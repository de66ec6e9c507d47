/*
 * Field-less protobuf-lite message that FrameRecord lists as EmptyToken.class in its message info.
 * Its single default instance is registered at class load, and dynamicMethod hands the library
 * instances, builders, the default, message info or a shared parser according to the request's
 * ordinal.
 */
package unnamed;

public final class EmptyToken extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EmptyToken DEFAULT_INSTANCE = new EmptyToken();

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyToken.class, DEFAULT_INSTANCE);
    }

    private EmptyToken() {
        emptyProtobufList();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                // Each mutable-instance request gets a new object, unlike case 5, which shares
                // DEFAULT_INSTANCE.
                return new EmptyToken();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                // Fast path without locking; the synchronized block below runs only until the
                // first parser is published.
                if (parser == null) {
                    synchronized (EmptyToken.class) {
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
