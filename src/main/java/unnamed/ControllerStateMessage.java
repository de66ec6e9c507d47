package unnamed;

/**
 * The message ControllerStateBuilder builds. No file reads or sets a field of it, so it declares none: every field
 * read is kept as an unknown field and written out again unchanged.
 */
public final class ControllerStateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ControllerStateMessage defaultInstance = new ControllerStateMessage();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(ControllerStateMessage.class, defaultInstance);
    }

    private ControllerStateMessage() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(defaultInstance, "\0\0", null);
            case 3:
                return new ControllerStateMessage();
            case 4:
                return new ControllerStateBuilder(null);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ControllerStateMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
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
