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

public final class Analytics$AppAnalytics$SubmitStatus extends GeneratedMessageLite implements Analytics$AppAnalytics$SubmitStatusOrBuilder {
    public int bitField0_;
    public static final int TIMESTAMP_NANOSECONDS_FIELD_NUMBER = 1;
    public long timestampNanoseconds_;
    @Override
    public final boolean hasTimestampNanoseconds() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final long getTimestampNanoseconds() {
        return timestampNanoseconds_;
    }
    final void setTimestampNanoseconds(long value) {
        bitField0_ |= 0x1;
        timestampNanoseconds_ = value;
    }
    final void clearTimestampNanoseconds() {
        bitField0_ &= ~0x1;
        timestampNanoseconds_ = 0L;
    }
    public static final int WAS_BLOCKED_ON_GPU_FIELD_NUMBER = 2;
    public boolean wasBlockedOnGpu_;
    @Override
    public final boolean hasWasBlockedOnGpu() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final boolean getWasBlockedOnGpu() {
        return wasBlockedOnGpu_;
    }
    final void setWasBlockedOnGpu(boolean value) {
        bitField0_ |= 0x2;
        wasBlockedOnGpu_ = value;
    }
    final void clearWasBlockedOnGpu() {
        bitField0_ &= ~0x2;
        wasBlockedOnGpu_ = false;
    }
    private Analytics$AppAnalytics$SubmitStatus() {}
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(ByteBuffer data) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(ByteString data) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(byte[] data) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(InputStream input) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(CodedInputStream input) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseDelimitedFrom(InputStream input) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AppAnalytics$SubmitStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AppAnalytics$SubmitStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AppAnalytics$SubmitStatus$Builder newBuilder() {
        return (Analytics$AppAnalytics$SubmitStatus$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AppAnalytics$SubmitStatus$Builder newBuilder(Analytics$AppAnalytics$SubmitStatus prototype) {
        return (Analytics$AppAnalytics$SubmitStatus$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "timestampNanoseconds_", "wasBlockedOnGpu_"};
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0007\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Analytics$AppAnalytics$SubmitStatus();
            case 4:
                return new Analytics$AppAnalytics$SubmitStatus$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Analytics$AppAnalytics$SubmitStatus.class) {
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

    public static final Analytics$AppAnalytics$SubmitStatus DEFAULT_INSTANCE;

    static {
        Analytics$AppAnalytics$SubmitStatus defaultInstance = new Analytics$AppAnalytics$SubmitStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Analytics$AppAnalytics$SubmitStatus.class, defaultInstance);
    }

    public static Analytics$AppAnalytics$SubmitStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
