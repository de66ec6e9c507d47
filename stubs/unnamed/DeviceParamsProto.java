// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the viewer an event was logged with.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class DeviceParamsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceParamsProto DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new DeviceParamsProto();
        GeneratedMessageLite.registerDefaultInstance(DeviceParamsProto.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public String vendor;
    public String model;

    private DeviceParamsProto() {
        vendor = "";
        model = "";
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "vendor", "model"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0008\u0001", objects);
        }
        case 3:
            return new DeviceParamsProto();
        case 4:
            return new DeviceParamsBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = DeviceParamsProto.parser;
            if (parser == null) {
                synchronized (DeviceParamsProto.class) {
                    parser = DeviceParamsProto.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        DeviceParamsProto.parser = parser;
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
