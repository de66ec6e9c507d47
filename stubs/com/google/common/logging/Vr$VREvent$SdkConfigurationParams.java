// Stand-in for the lite form of the maker's VR logging proto (com.google.common.logging), which may
// not be fetched. It declares no fields of its own: whatever it is parsed from is kept as unknown
// fields and written back unchanged.
package com.google.common.logging;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Vr$VREvent$SdkConfigurationParams extends GeneratedMessageLite implements Vr$VREvent$SdkConfigurationParamsOrBuilder {
    private Vr$VREvent$SdkConfigurationParams() {}
    public static Vr$VREvent$SdkConfigurationParams parseFrom(ByteBuffer data) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(ByteString data) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(byte[] data) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(InputStream input) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(CodedInputStream input) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Vr$VREvent$SdkConfigurationParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams parseDelimitedFrom(InputStream input) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Vr$VREvent$SdkConfigurationParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Vr$VREvent$SdkConfigurationParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vr$VREvent$SdkConfigurationParams$Builder newBuilder() {
        return (Vr$VREvent$SdkConfigurationParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Vr$VREvent$SdkConfigurationParams$Builder newBuilder(Vr$VREvent$SdkConfigurationParams prototype) {
        return (Vr$VREvent$SdkConfigurationParams$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {};
                String info = "\u0001\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Vr$VREvent$SdkConfigurationParams();
            case 4:
                return new Vr$VREvent$SdkConfigurationParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vr$VREvent$SdkConfigurationParams.class) {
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

    public static final Vr$VREvent$SdkConfigurationParams DEFAULT_INSTANCE;

    static {
        Vr$VREvent$SdkConfigurationParams defaultInstance = new Vr$VREvent$SdkConfigurationParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Vr$VREvent$SdkConfigurationParams.class, defaultInstance);
    }

    public static Vr$VREvent$SdkConfigurationParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
