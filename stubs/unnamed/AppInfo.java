// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the app an event is about (its label, package and version, the performance overlay's version).
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own. Where a field matches one of the nano stand-in
// (com.google.common.logging.nano.SessionAppInfo) it has that field's number and type, so the bytes
// read as either.
package unnamed;

public final class AppInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppInfo DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new AppInfo();
        GeneratedMessageLite.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public String name;
    public String packageName;
    public String version;
    public VersionInfo performanceOverlayInfo;

    private AppInfo() {
        name = "";
        packageName = "";
        version = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "name", "packageName", "version", "performanceOverlayInfo"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0008\u0001\u0003\u0008\u0002\u0004\u0009\u000e", objects);
        }
        case 3:
            return new AppInfo();
        case 4:
            return new AppInfoBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = AppInfo.parser;
            if (parser == null) {
                synchronized (AppInfo.class) {
                    parser = AppInfo.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        AppInfo.parser = parser;
                    }
                }
            }
            return parser;
        }
        default:
            throw new UnsupportedOperationException();
        }
    }
}
