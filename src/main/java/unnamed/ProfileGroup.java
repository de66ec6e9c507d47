package unnamed;

public final class ProfileGroup extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private ProfileGroup() {
        this.c = emptyProtobufList();
    }

    public static final ProfileGroup defaultInstance;
    private static volatile Parser parser;

    static {
        defaultInstance = new ProfileGroup();
        GeneratedMessageLite.registerDefaultInstance(ProfileGroup.class, defaultInstance);
    }

    // Field names are read reflectively through the message info below.
    public int a;
    public int b;
    public ProtobufList c;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;

        case 1:
            return null;

        case 2: {
            Object[] os = {"a", "b", "c", TuningProfile.class};
            return newMessageInfo(defaultInstance, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u0004\0\u0002\u001b", os);
        }

        case 3:
            return new ProfileGroup();

        case 4:
            return new ProfileGroupBuilder(null);

        case 5:
            return defaultInstance;

        case 6: {
            Parser parser = ProfileGroup.parser;
            if (parser == null) {
                synchronized (ProfileGroup.class) {
                    parser = ProfileGroup.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(defaultInstance);
                        ProfileGroup.parser = parser;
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
