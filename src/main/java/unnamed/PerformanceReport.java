package unnamed;

public final class PerformanceReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PerformanceReport DEFAULT_INSTANCE = new PerformanceReport();
    private static volatile Parser PARSER;
    public int a;
    public int b = 1;
    public SampleBatch c;
    public GpuTimingSample d;
    public FrameTimingSample e;
    public FrameMetrics f;
    public DisplaySize g;

    private PerformanceReport() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0007\u0006\u0000\u0000\u0000\u0001\f\u0000\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003\u0006\t\u0005\u0007\t\u0006", new Object[]{"a", "b", RangeVerifier.INSTANCE, "c", "d", "e", "f", "g"});
            case 3:
                return new PerformanceReport();
            case 4:
                // The typed nulls select the builder constructor for this message.
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PerformanceReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PerformanceReport.class, DEFAULT_INSTANCE);
    }
}
