/*
 * A protobuf-lite message whose runtime behaviour is answered by dynamicMethod: the library asks,
 * by request ordinal, for the field layout, new instances, builders, the shared default and a
 * parser.
 */
package unnamed;

/**
 * A call status: a holds the code, b the message, c the details (AnyProto).
 */
public final class ServerStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ServerStatus DEFAULT_INSTANCE = new ServerStatus();
    private static volatile Parser PARSER;
    public int a;
    public String b = "";
    public ProtobufList c = emptyProtobufList();

    static {
        // Registering the default instance at class load lets the protobuf runtime look it up by
        // class.
        registerDefaultInstance(ServerStatus.class, DEFAULT_INSTANCE);
    }

    private ServerStatus() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Any request ordinal other than the seven handled below throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\4\2\u0208\3\33", new Object[]{"a", "b", "c", AnyProto.class});
            case 3:
                return new ServerStatus();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built lazily with double-checked locking: the volatile read skips
                // the lock once PARSER is set, and the second read inside the lock keeps two
                // racing threads from each installing a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ServerStatus.class) {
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
