package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.EnumVerifier;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Preferences$TrackingConfigurationParams extends GeneratedMessageLite implements Preferences$TrackingConfigurationParamsOrBuilder {
    public int bitField0_;
    public static final int CONTROLLER_CONFIG_TYPE_FIELD_NUMBER = 1;
    public int controllerConfigType_;
    @Override
    public final boolean hasControllerConfigType() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final Preferences$ControllerConfigurationType getControllerConfigType() {
        Preferences$ControllerConfigurationType result = Preferences$ControllerConfigurationType.forNumber(controllerConfigType_);
        return result == null ? Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_UNKNOWN : result;
    }
    final void setControllerConfigType(Preferences$ControllerConfigurationType value) {
        controllerConfigType_ = value.getNumber();
        bitField0_ |= 0x1;
    }
    final void clearControllerConfigType() {
        bitField0_ &= ~0x1;
        controllerConfigType_ = 0;
    }
    private Preferences$TrackingConfigurationParams() {}
    public static Preferences$TrackingConfigurationParams parseFrom(ByteBuffer data) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(ByteString data) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(byte[] data) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(InputStream input) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(CodedInputStream input) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$TrackingConfigurationParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams parseDelimitedFrom(InputStream input) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$TrackingConfigurationParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$TrackingConfigurationParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$TrackingConfigurationParams$Builder newBuilder() {
        return (Preferences$TrackingConfigurationParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$TrackingConfigurationParams$Builder newBuilder(Preferences$TrackingConfigurationParams prototype) {
        return (Preferences$TrackingConfigurationParams$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "controllerConfigType_", (EnumVerifier) number -> Preferences$ControllerConfigurationType.forNumber(number) != null};
                String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$TrackingConfigurationParams();
            case 4:
                return new Preferences$TrackingConfigurationParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$TrackingConfigurationParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final Preferences$TrackingConfigurationParams DEFAULT_INSTANCE;

    static {
        Preferences$TrackingConfigurationParams defaultInstance = new Preferences$TrackingConfigurationParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$TrackingConfigurationParams.class, defaultInstance);
    }

    public static Preferences$TrackingConfigurationParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
