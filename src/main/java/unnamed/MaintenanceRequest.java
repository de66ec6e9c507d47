package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;

public final class MaintenanceRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceRequest DEFAULT_INSTANCE = new MaintenanceRequest();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public MaintenanceRequestSetup b;
    public MaintenanceRequestUpdate c;
    public MaintenanceConfigure d;

    static {
        registerDefaultInstance(MaintenanceRequest.class, DEFAULT_INSTANCE);
    }

    private MaintenanceRequest() {
    }

    public static Maintenance$MaintenanceRequest$Builder newBuilder() {
        return (Maintenance$MaintenanceRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0000\u0002\t\u0001\u0003\t\u0002", new Object[]{"a", "b", "c", "d"});
            case 3:
                return new MaintenanceRequest();
            case 4:
                return new Maintenance$MaintenanceRequest$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceRequest.class) {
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
