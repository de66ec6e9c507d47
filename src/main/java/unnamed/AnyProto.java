/*
 * A lite proto message that pairs a type URL string with the serialized bytes of a message. As in
 * the other messages here, dynamicMethod serves the runtime by ordinal.
 */
package unnamed;

/**
 * A message of any type: its type URL and its serialized bytes.
 */
public final class AnyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnyProto DEFAULT_INSTANCE = new AnyProto();
    private static volatile Parser PARSER;
    /**
     * Both fields start empty (an empty string and ByteString.EMPTY), so a fresh instance reads
     * the same as the default one.
     */
    public String typeUrl = "";
    public ByteString value = ByteString.EMPTY;

    static {
        registerDefaultInstance(AnyProto.class, DEFAULT_INSTANCE);
    }

    private AnyProto() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The encoded table is read together with this name array, so typeUrl and value
                // must keep these exact names and this order.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\12", new Object[]{"typeUrl", "value"});
            case 3:
                return new AnyProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Takes a local copy of the volatile field and checks it again under the lock, so
                // only one parser is ever published.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AnyProto.class) {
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
