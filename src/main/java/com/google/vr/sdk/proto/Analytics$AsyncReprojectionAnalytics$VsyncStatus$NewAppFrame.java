package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame extends GeneratedMessageLite implements Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrameOrBuilder {
    private Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame() {}
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(ByteBuffer data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(ByteString data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(byte[] data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(CodedInputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseDelimitedFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder newBuilder() {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder newBuilder(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame prototype) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
                return new Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame();
            case 4:
                return new Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.class) {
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

    public static final Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame DEFAULT_INSTANCE;

    static {
        Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame defaultInstance = new Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.class, defaultInstance);
    }

    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
