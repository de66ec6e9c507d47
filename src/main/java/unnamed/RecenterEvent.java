/*
 * Holds a recenter's time in milliseconds and its type number. dynamicMethod supplies the field
 * layout, fresh instances, a RecenterEventBuilder, the shared default instance and a parser
 * created once.
 */
package unnamed;

/**
 * A recenter logged in a head tracking report: when it happened and its type
 * (Session$RecenteredState$Type number).
 */
public final class RecenterEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecenterEvent DEFAULT_INSTANCE = new RecenterEvent();
    private static volatile Parser PARSER;
    public int bitField;
    public long timestampMillis;
    public int type;

    static {
        // DEFAULT_INSTANCE is initialized above, so it already exists when this block registers
        // it.
        registerDefaultInstance(RecenterEvent.class, DEFAULT_INSTANCE);
    }

    private RecenterEvent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The strings in the array equal the declared field names, and type numbers are
                // checked by RecenterTypeVerifier; renaming a field means changing its string too.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\2\0\2\14\1", new Object[]{"bitField", "timestampMillis", "type", RecenterTypeVerifier.INSTANCE});
            case 3:
                return new RecenterEvent();
            case 4:
                return new RecenterEventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and read once into a local; the class lock is taken only
                // while no parser exists, and the recheck inside it keeps a second one from being
                // made.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RecenterEvent.class) {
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
