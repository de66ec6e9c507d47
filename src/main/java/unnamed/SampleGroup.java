package unnamed;

/**
 * The message SampleGroupBuilder builds. No file reads or sets a field of it, so it declares none: every field
 * read is kept as an unknown field and written out again unchanged.
 */
public final class SampleGroup extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SampleGroup defaultInstance = new SampleGroup();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(SampleGroup.class, defaultInstance);
    }

    private SampleGroup() {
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
                return new SampleGroup();
            case 4:
                return new SampleGroupBuilder(null);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SampleGroup.class) {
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
