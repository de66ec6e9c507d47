// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the package, class and version of the app an event is about.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class PackageInfoProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PackageInfoProto DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new PackageInfoProto();
        GeneratedMessageLite.registerDefaultInstance(PackageInfoProto.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public String packageName;
    public String className;
    public String versionName;
    public int versionCode;

    private PackageInfoProto() {
        packageName = "";
        className = "";
        versionName = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "packageName", "className", "versionName", "versionCode"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0008\u0001\u0003\u0008\u0002\u0004\u0004\u0003", objects);
        }
        case 3:
            return new PackageInfoProto();
        case 4:
            return new PackageInfoBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = PackageInfoProto.parser;
            if (parser == null) {
                synchronized (PackageInfoProto.class) {
                    parser = PackageInfoProto.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PackageInfoProto.parser = parser;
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
