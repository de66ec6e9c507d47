package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;

public final class MaintenanceUpdateEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MaintenanceUpdateEvent DEFAULT_INSTANCE = new MaintenanceUpdateEvent();
    private static volatile Parser PARSER;
    // Field names are looked up by name through the message info.
    public int a;
    public int b;
    public float c;
    public String d = "";

    static {
        registerDefaultInstance(MaintenanceUpdateEvent.class, DEFAULT_INSTANCE);
    }

    private MaintenanceUpdateEvent() {
    }

    public static Maintenance$MaintenanceEvent$UpdateEvent$Builder newBuilder() {
		return (Maintenance$MaintenanceEvent$UpdateEvent$Builder)DEFAULT_INSTANCE.createBuilder();
	}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0000\u0002\u0001\u0001\u0003\b\u0002", new Object[]{"a", "b", VolumeTypeVerifier.INSTANCE, "c", "d"});
            case 3:
                return new MaintenanceUpdateEvent();
            case 4:
                return new Maintenance$MaintenanceEvent$UpdateEvent$Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MaintenanceUpdateEvent.class) {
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
