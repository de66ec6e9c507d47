package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$SetupEvent$Builder;

public final class MaintenanceSetupEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceSetupEvent DEFAULT_INSTANCE = new MaintenanceSetupEvent();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;
    public String c;

    static {
        registerDefaultInstance(MaintenanceSetupEvent.class, DEFAULT_INSTANCE);
    }

    private MaintenanceSetupEvent() {
        emptyProtobufList();
        this.c = "";
    }

    public static Maintenance$MaintenanceEvent$SetupEvent$Builder newBuilder() {
        return (Maintenance$MaintenanceEvent$SetupEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\f\u0000\u0003\b\u0001", new Object[]{"a", "b", EffectTypeVerifier.INSTANCE, "c"});
            case 3:
                return new MaintenanceSetupEvent();
            case 4:
                return new Maintenance$MaintenanceEvent$SetupEvent$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceSetupEvent.class) {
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
