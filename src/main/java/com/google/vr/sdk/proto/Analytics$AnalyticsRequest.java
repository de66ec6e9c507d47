package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Analytics$AnalyticsRequest extends GeneratedMessageLite implements Analytics$AnalyticsRequestOrBuilder {

    public static final Analytics$AnalyticsRequest DEFAULT_INSTANCE = new Analytics$AnalyticsRequest();

    private Analytics$AnalyticsRequest() {}

    public static final int PREV_SAMPLE_TIMESTAMP_NANOSECONDS_FIELD_NUMBER = 1;
    public long prevSampleTimestampNanoseconds_;
    @Override
    public final boolean hasPrevSampleTimestampNanoseconds() {
        return ((this.bitField0_ & 1) != 0);
    }
    @Override
    public final long getPrevSampleTimestampNanoseconds() {
        return this.prevSampleTimestampNanoseconds_;
    }
    final void setPrevSampleTimestampNanoseconds(long value) {
        this.bitField0_ |= 1;
        this.prevSampleTimestampNanoseconds_ = value;
    }
    final void clearPrevSampleTimestampNanoseconds() {
        this.bitField0_ &= ~1;
        this.prevSampleTimestampNanoseconds_ = 0L;
    }

    public static final int PREV_SAMPLE_VSYNC_TIMESTAMP_NANOSECONDS_FIELD_NUMBER = 2;
    public long prevSampleVsyncTimestampNanoseconds_;
    @Override
    public final boolean hasPrevSampleVsyncTimestampNanoseconds() {
        return ((this.bitField0_ & 2) != 0);
    }
    @Override
    public final long getPrevSampleVsyncTimestampNanoseconds() {
        return this.prevSampleVsyncTimestampNanoseconds_;
    }
    final void setPrevSampleVsyncTimestampNanoseconds(long value) {
        this.bitField0_ |= 2;
        this.prevSampleVsyncTimestampNanoseconds_ = value;
    }
    final void clearPrevSampleVsyncTimestampNanoseconds() {
        this.bitField0_ &= ~2;
        this.prevSampleVsyncTimestampNanoseconds_ = 0L;
    }

    public static Analytics$AnalyticsRequest parseFrom(ByteBuffer data) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsRequest parseFrom(ByteString data) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsRequest parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsRequest parseFrom(byte[] data) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsRequest parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsRequest parseFrom(InputStream input) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsRequest parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AnalyticsRequest parseDelimitedFrom(InputStream input) {
        return (Analytics$AnalyticsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsRequest parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AnalyticsRequest parseFrom(CodedInputStream input) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsRequest parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Analytics$AnalyticsRequest$Builder newBuilder() {
        return (Analytics$AnalyticsRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AnalyticsRequest$Builder newBuilder(Analytics$AnalyticsRequest prototype) {
        return (Analytics$AnalyticsRequest$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public int bitField0_;

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Analytics$AnalyticsRequest();
            case NEW_BUILDER:
                return new Analytics$AnalyticsRequest$Builder();
            case BUILD_MESSAGE_INFO:
                {
                    // Field names and encoded schema for the lite runtime
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "prevSampleTimestampNanoseconds_",
                        "prevSampleVsyncTimestampNanoseconds_",
                    };
                    String info =
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0002"
                        + "\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER; 
                if (parser == null) {
                    synchronized (Analytics$AnalyticsRequest.class) { 
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Analytics$AnalyticsRequest.class, DEFAULT_INSTANCE);
    }
    public static Analytics$AnalyticsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
