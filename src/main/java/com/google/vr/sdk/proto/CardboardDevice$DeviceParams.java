package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;

/**
 * A viewer's profile, the lite form of the nano
 * com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams that the app stores: the
 * same bytes read as either. Declares the fields its callers read, with the nano message's numbers
 * and types (1 vendor, 2 model, 4 inter-lens distance); the others are kept as unknown fields and
 * written back unchanged.
 */
public final class CardboardDevice$DeviceParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0_;
    public String vendor_ = "";
    public String model_ = "";
    public float interLensDistance_;

    public static final CardboardDevice$DeviceParams DEFAULT_INSTANCE = new CardboardDevice$DeviceParams();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(CardboardDevice$DeviceParams.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$DeviceParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$DeviceParams parseFrom(byte[] data) {
        return (CardboardDevice$DeviceParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CardboardDevice$DeviceParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (CardboardDevice$DeviceParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private CardboardDevice$DeviceParams() {
    }

    public String getVendor() {
        return vendor_;
    }

    public String getModel() {
        return model_;
    }

    public float getInterLensDistance() {
        return interLensDistance_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\1\3\0\1\1\4\3\0\0\0\1\10\0\2\10\1\4\1\2", new Object[]{"bitField0_", "vendor_", "model_", "interLensDistance_"});
            case 3:
                return new CardboardDevice$DeviceParams();
            case 4:
                return new unnamed.ProtoBuilder(DEFAULT_INSTANCE) { };
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$DeviceParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
