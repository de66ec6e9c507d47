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

public final class Preferences$RadialPlayAreaSettings extends GeneratedMessageLite implements Preferences$RadialPlayAreaSettingsOrBuilder {
    public int bitField0_;
    public static final int RADIUS_FIELD_NUMBER = 1;
    public float radius_;
    @Override
    public final boolean hasRadius() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final float getRadius() {
        return radius_;
    }
    final void setRadius(float value) {
        bitField0_ |= 0x1;
        radius_ = value;
    }
    final void clearRadius() {
        bitField0_ &= ~0x1;
        radius_ = 0F;
    }
    private Preferences$RadialPlayAreaSettings() {}
    public static Preferences$RadialPlayAreaSettings parseFrom(ByteBuffer data) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(ByteString data) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(byte[] data) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(InputStream input) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(CodedInputStream input) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$RadialPlayAreaSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings parseDelimitedFrom(InputStream input) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$RadialPlayAreaSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$RadialPlayAreaSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$RadialPlayAreaSettings$Builder newBuilder() {
        return (Preferences$RadialPlayAreaSettings$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$RadialPlayAreaSettings$Builder newBuilder(Preferences$RadialPlayAreaSettings prototype) {
        return (Preferences$RadialPlayAreaSettings$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "radius_"};
                String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0001\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$RadialPlayAreaSettings();
            case 4:
                return new Preferences$RadialPlayAreaSettings$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$RadialPlayAreaSettings.class) {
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

    public static final Preferences$RadialPlayAreaSettings DEFAULT_INSTANCE;

    static {
        Preferences$RadialPlayAreaSettings defaultInstance = new Preferences$RadialPlayAreaSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$RadialPlayAreaSettings.class, defaultInstance);
    }

    public static Preferences$RadialPlayAreaSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
