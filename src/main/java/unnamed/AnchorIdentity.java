/*
 * A lite proto message with two string ids, two int fields and a presence bit field. The static
 * block registers the shared default instance, and dynamicMethod answers the runtime's requests by
 * ordinal: a new empty instance, a builder, the default instance or the parser.
 */
package unnamed;

/**
 * Names the anchor an upload belongs to; sent Base64-encoded beside the uploaded data.
 */
public final class AnchorIdentity extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnchorIdentity DEFAULT_INSTANCE = new AnchorIdentity();
    private static volatile Parser PARSER;
    public int bitField0;
    public String primaryId = "";
    public String secondaryId = "";
    public int kind;
    public int scope;

    static {
        registerDefaultInstance(AnchorIdentity.class, DEFAULT_INSTANCE);
    }

    private AnchorIdentity() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime reads the encoded field table together with this name array, so the
                // names must stay equal to the Java fields and keep this order.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\4\0\1\1\4\4\0\0\0\1\10\0\2\10\1\3\4\2\4\4\3", new Object[]{"bitField0", "primaryId", "secondaryId", "kind", "scope"});
            case 3:
                return new AnchorIdentity();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so concurrent first calls make a single parser and later calls skip the
                // lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorIdentity.class) {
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
