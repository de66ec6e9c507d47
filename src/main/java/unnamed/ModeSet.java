package unnamed;

/**
 * The message ModeSetBuilder builds. No file reads or sets a field of it, so it declares none: every field
 * read is kept as an unknown field and written out again unchanged.
 */
public final class ModeSet extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModeSet DEFAULT_INSTANCE = new ModeSet();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(ModeSet.class, DEFAULT_INSTANCE);
    }

    private ModeSet() {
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
                return new ModeSet();
            case 4:
                return new ModeSetBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ModeSet.class) {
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
