package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Configure$Builder;

public final class MaintenanceConfigure extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceConfigure DEFAULT_INSTANCE = new MaintenanceConfigure();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;
    public ProtobufList c = GeneratedMessageLite.emptyProtobufList();

    static {
        registerDefaultInstance(MaintenanceConfigure.class, DEFAULT_INSTANCE);
    }

    private MaintenanceConfigure() {
    }

    public static Maintenance$MaintenanceRequest$Configure$Builder newBuilder() {
        return (Maintenance$MaintenanceRequest$Configure$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0000\u0002\u001a", new Object[]{"a", "b", SetupTypeVerifier.INSTANCE, "c"});
            case 3:
                return new MaintenanceConfigure();
            case 4:
                return new Maintenance$MaintenanceRequest$Configure$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceConfigure.class) {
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
