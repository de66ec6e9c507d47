/*
 * Protobuf-lite message type with no instance fields. The static block registers DEFAULT_INSTANCE,
 * which already exists because static initializers run in textual order. dynamicMethod then
 * answers each library request by MethodToInvoke ordinal with initialization state, message info,
 * fresh instances, builders, the default or a lazily built parser.
 */
package unnamed;

public final class EmptyMarker extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final EmptyMarker DEFAULT_INSTANCE = new EmptyMarker();

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyMarker.class, DEFAULT_INSTANCE);
    }

    private EmptyMarker() {
        emptyProtobufList();
        emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object extraArg) {
        MethodToInvoke isInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        // Cases follow the enum's declaration order, so the ordinals must stay aligned with it.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new EmptyMarker();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMarker.class) {
                        // Rechecked under the class lock so that two racing threads still store
                        // only one parser.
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
