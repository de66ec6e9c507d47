package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;

public final class MaintenanceEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceEvent DEFAULT_INSTANCE = new MaintenanceEvent();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;
    public MaintenanceSetupEvent c;
    public MaintenanceUpdateEvent d;

    static {
        registerDefaultInstance(MaintenanceEvent.class, DEFAULT_INSTANCE);
    }

    private MaintenanceEvent() {
    }

    public static Maintenance$MaintenanceEvent$Builder newBuilder() {
		return (Maintenance$MaintenanceEvent$Builder)DEFAULT_INSTANCE.createBuilder();
	}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0000\u0002\t\u0001\u0003\t\u0002", new Object[]{"a", "b", "c", "d"});
            case 3:
                return new MaintenanceEvent();
            case 4:
                return new Maintenance$MaintenanceEvent$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceEvent.class) {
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
