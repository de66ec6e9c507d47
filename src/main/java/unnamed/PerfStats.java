package unnamed;

public final class PerfStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final PerfStats DEFAULT_INSTANCE = new PerfStats();
    public String e;
    public String f;
    public long a;
    public long b;
    public long c;
    public long d;

    static {
        GeneratedMessageLite.registerDefaultInstance(PerfStats.class, DEFAULT_INSTANCE);
    }

    private PerfStats() {
        e = "";
        f = "";
        GeneratedMessageLite.emptyProtobufList();
        GeneratedMessageLite.emptyProtobufList();
        GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object extraArg) {
        MethodToInvoke isInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved reflectively against the fields above.
                Object[] fields = {"a", "b", "c", "d", "e", "f"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0003\u001c\u0006\0\0\0\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u001b\u0208\u001c\u0208", fields);
            case 3:
                return new PerfStats();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PerfStats.class) {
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
