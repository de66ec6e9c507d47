package unnamed;

import com.google.vr.vrcore.controller.api.Proto$Request$Vibration$Builder;

public final class VibrationRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser parser;
    public static final VibrationRequest defaultInstance = new VibrationRequest();
    // Field names are looked up through the message info in dynamicMethod.
    public int a;
    public int b;
    public int c;
    public int d;

    static {
        GeneratedMessageLite.registerDefaultInstance(VibrationRequest.class, defaultInstance);
    }

    private VibrationRequest() {
    }

    public static Proto$Request$Vibration$Builder newBuilder() {
        return (Proto$Request$Vibration$Builder) defaultInstance.createBuilder();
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
                Object[] fieldNames = {"a", "b", "c", "d"};
                return newMessageInfo(defaultInstance, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u0004\0\u0002\u0004\u0001\u0003\u0004\u0002", fieldNames);
            case 3:
                return new VibrationRequest();
            case 4:
                return new Proto$Request$Vibration$Builder(null);
            case 5:
                return defaultInstance;
            case 6:
                Parser parser = VibrationRequest.parser;
                if (parser == null) {
                    synchronized (VibrationRequest.class) {
                        parser = VibrationRequest.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(defaultInstance);
                            VibrationRequest.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
