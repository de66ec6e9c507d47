/*
 * Holds one safe region crossing as a lite protobuf message: a time, an inside flag and two float
 * lists. dynamicMethod supplies the field layout, new instances, a SafeRegionEventBuilder, the
 * default instance and a parser created once.
 */
package unnamed;

/**
 * A safe region crossing logged in a head tracking report: when it happened, whether the head
 * is now inside, and the head position and orientation.
 */
public final class SafeRegionEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SafeRegionEvent DEFAULT_INSTANCE = new SafeRegionEvent();
    private static volatile Parser PARSER;
    public int bitField;
    public long timestampMillis;
    public boolean inside;
    /**
     * Both lists start as emptyFloatList() so an unset list reads as having no elements rather
     * than null.
     */
    public FloatList position = emptyFloatList();
    public FloatList orientation = emptyFloatList();

    static {
        // Runs after DEFAULT_INSTANCE is initialized above, so a non-null instance is registered.
        registerDefaultInstance(SafeRegionEvent.class, DEFAULT_INSTANCE);
    }

    private SafeRegionEvent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names in the array equal the declared field names in order; renaming a field
                // means changing its string here.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\4\0\1\1\4\4\0\2\0\1\2\0\2\7\1\3\23\4\23", new Object[]{"bitField", "timestampMillis", "inside", "position", "orientation"});
            case 3:
                return new SafeRegionEvent();
            case 4:
                return new SafeRegionEventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile PARSER once into a local, then rechecking under the class
                // lock, makes at most one parser and skips the lock once it exists.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SafeRegionEvent.class) {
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
