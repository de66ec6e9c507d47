/*
 * Protobuf-lite message type without instance fields, registered with the library through
 * DEFAULT_INSTANCE in its static block. dynamicMethod serves each library request from the ordinal
 * of the MethodToInvoke it receives, and throws UnsupportedOperationException for any ordinal past
 * six.
 */
package unnamed;

public final class EmptyPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EmptyPayload DEFAULT_INSTANCE = new EmptyPayload();

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyPayload.class, DEFAULT_INSTANCE);
    }

    private EmptyPayload() {
        emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object extraArg) {
        MethodToInvoke isInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                // Fixed at 1, so the memoized initialization check always passes, and case 1
                // ignores any attempt to store a value.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new EmptyPayload();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                // PARSER is volatile, so a thread that sees it non-null also sees the fully built
                // parser and skips locking.
                if (parser == null) {
                    synchronized (EmptyPayload.class) {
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
