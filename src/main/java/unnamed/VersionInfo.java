package unnamed;

public final class VersionInfo extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private VersionInfo() {
        this.version_ = "";
    }

    public static final VersionInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new VersionInfo();
        GeneratedMessageLite.registerDefaultInstance(VersionInfo.class, DEFAULT_INSTANCE);
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    public int bitField0_;
    public String version_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"bitField0_", "version_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\b\0", os);
        }

        case 3:
            return new VersionInfo();

        case 4:
            return new VersionInfoBuilder(null);

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (VersionInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        }

        default:
            throw new UnsupportedOperationException();
        }
    }
}
