package unnamed;

/**
 * The message ZoneConfigBuilder builds. No file reads or sets a field of it, so it declares none: every field
 * read is kept as an unknown field and written out again unchanged.
 */
public final class ZoneConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ZoneConfig DEFAULT_INSTANCE = new ZoneConfig();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(ZoneConfig.class, DEFAULT_INSTANCE);
    }

    private ZoneConfig() {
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
                return new ZoneConfig();
            case 4:
                return new ZoneConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ZoneConfig.class) {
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
