package unnamed;

import com.google.vr.vrcore.controller.api.Proto$Request$HapticsEffect$Builder;

public final class HapticsEffectRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HapticsEffectRequest DEFAULT_INSTANCE = new HapticsEffectRequest();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;
    public int c;

    static {
        registerDefaultInstance(HapticsEffectRequest.class, DEFAULT_INSTANCE);
    }

    private HapticsEffectRequest() {
    }

    public static Proto$Request$HapticsEffect$Builder newBuilder() {
        return (Proto$Request$HapticsEffect$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0004\u0001", new Object[]{"a", "b", "c"});
            case 3:
                return new HapticsEffectRequest();
            case 4:
                return new Proto$Request$HapticsEffect$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HapticsEffectRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
