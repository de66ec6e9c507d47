package unnamed;

public final class Identity extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private Identity() {
        this.c = "";
    }

    public static final Identity defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new Identity();
        GeneratedMessageLite.registerDefaultInstance(Identity.class, defaultInstance);
    }


    // Field names are read reflectively through the message info below.
    public String c;
    public int a;
    public int b;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", LevelVerifier.instance, "c"};
            return newMessageInfo(defaultInstance, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\f\0\u0002\b\u0001", os);
        }

        case 3:
            return new Identity();

        case 4:
            return new IdentityBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = Identity.parser;
            if (parser == null) {
                synchronized (Identity.class) {
                    parser = Identity.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        Identity.parser = parser;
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
