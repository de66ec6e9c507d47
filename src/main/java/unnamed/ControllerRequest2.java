package unnamed;

import com.google.vr.vrcore.controller.api.Proto$Request$Builder;

public final class ControllerRequest2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser parser;
    public static final ControllerRequest2 defaultInstance = new ControllerRequest2();
    // Field names are looked up through the message info in dynamicMethod.
    public int a;
    public VibrationRequest b;
    public HapticsEffectRequest c;

    static {
        GeneratedMessageLite.registerDefaultInstance(ControllerRequest2.class, defaultInstance);
    }

    private ControllerRequest2() {
    }

    public static Proto$Request$Builder newBuilder() {
        return (Proto$Request$Builder) defaultInstance.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"a", "b", "c"};
                return newMessageInfo(defaultInstance, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\t\0\u0002\t\u0001", fieldNames);
            case 3:
                return new ControllerRequest2();
            case 4:
                return new Proto$Request$Builder(null);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = ControllerRequest2.parser;
                if (parser == null) {
                    synchronized (ControllerRequest2.class) {
                        parser = ControllerRequest2.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                            ControllerRequest2.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
