package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Update$Builder;

public final class MaintenanceRequestUpdate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceRequestUpdate DEFAULT_INSTANCE = new MaintenanceRequestUpdate();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;

    static {
        registerDefaultInstance(MaintenanceRequestUpdate.class, DEFAULT_INSTANCE);
    }

    private MaintenanceRequestUpdate() {
    }

    public static Maintenance$MaintenanceRequest$Update$Builder newBuilder() {
        return (Maintenance$MaintenanceRequest$Update$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f\u0000", new Object[]{"a", "b", UpdateTypeVerifier.INSTANCE});
            case 3:
                return new MaintenanceRequestUpdate();
            case 4:
                return new Maintenance$MaintenanceRequest$Update$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceRequestUpdate.class) {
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
