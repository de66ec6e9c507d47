/*
 * Protobuf lite message holding a oneof: kind says which member is set and value holds it, with 0
 * meaning neither. dynamicMethod answers the runtime's requests by ordinal: initialization state,
 * message info built from the encoded schema with the field names and the two member classes, a
 * new instance, a builder, the shared default instance, and a lazily made parser.
 */
package unnamed;

/**
 * The result of creating an anchor: either the response (kind 1) or the failure status (kind 2).
 */
public final class CreateAnchorResultV1Beta2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CreateAnchorResultV1Beta2 DEFAULT_INSTANCE = new CreateAnchorResultV1Beta2();
    private static volatile Parser PARSER;
    public Object value;
    public int kind = 0;

    static {
        registerDefaultInstance(CreateAnchorResultV1Beta2.class, DEFAULT_INSTANCE);
    }

    private CreateAnchorResultV1Beta2() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\0\1\2\2\0\0\0\1\74\0\2\74\0", new Object[]{"value", "kind", NamedValue2.class, ServerStatus.class});
            case 3:
                return new CreateAnchorResultV1Beta2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field ensures at most one parser is made
                // and then shared by all threads.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAnchorResultV1Beta2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Ordinals above 6 are not handled by this message.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
