package unnamed;

/**
 * A response of the resolve-anchor stream. The app reads none of its fields; it passes the
 * message on whole, so everything read is kept as unknown fields and written out again.
 */
public final class ResolveAnchorResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ResolveAnchorResponse DEFAULT_INSTANCE = new ResolveAnchorResponse();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(ResolveAnchorResponse.class, DEFAULT_INSTANCE);
    }

    private ResolveAnchorResponse() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new ResolveAnchorResponse();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResolveAnchorResponse.class) {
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
