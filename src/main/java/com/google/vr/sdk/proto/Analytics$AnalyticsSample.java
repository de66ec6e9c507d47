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

public final class Analytics$AnalyticsSample extends GeneratedMessageLite implements Analytics$AnalyticsSampleOrBuilder {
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
    public static final int ASYNC_REPROJECTION_ANALYTICS_FIELD_NUMBER = 2;
    public Analytics$AsyncReprojectionAnalytics asyncReprojectionAnalytics_;
    @Override
    public final boolean hasAsyncReprojectionAnalytics() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics getAsyncReprojectionAnalytics() {
        return asyncReprojectionAnalytics_ == null ? Analytics$AsyncReprojectionAnalytics.getDefaultInstance() : asyncReprojectionAnalytics_;
    }
    final void setAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        asyncReprojectionAnalytics_ = value;
        bitField0_ |= 0x2;
    }
    final void setAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics$Builder builderForValue) {
        asyncReprojectionAnalytics_ = (Analytics$AsyncReprojectionAnalytics) builderForValue.build();
        bitField0_ |= 0x2;
    }
    final void mergeAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (asyncReprojectionAnalytics_ != null && asyncReprojectionAnalytics_ != Analytics$AsyncReprojectionAnalytics.getDefaultInstance()) {
            asyncReprojectionAnalytics_ = (Analytics$AsyncReprojectionAnalytics) ((Analytics$AsyncReprojectionAnalytics$Builder) Analytics$AsyncReprojectionAnalytics.newBuilder(asyncReprojectionAnalytics_).mergeFrom(value)).buildPartial();
        } else {
            asyncReprojectionAnalytics_ = value;
        }
        bitField0_ |= 0x2;
    }
    final void clearAsyncReprojectionAnalytics() {
        asyncReprojectionAnalytics_ = null;
        bitField0_ &= ~0x2;
    }
    public static final int APP_ANALYTICS_FIELD_NUMBER = 3;
    public Analytics$AppAnalytics appAnalytics_;
    @Override
    public final boolean hasAppAnalytics() {
        return (bitField0_ & 0x4) != 0;
    }
    @Override
    public final Analytics$AppAnalytics getAppAnalytics() {
        return appAnalytics_ == null ? Analytics$AppAnalytics.getDefaultInstance() : appAnalytics_;
    }
    final void setAppAnalytics(Analytics$AppAnalytics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        appAnalytics_ = value;
        bitField0_ |= 0x4;
    }
    final void setAppAnalytics(Analytics$AppAnalytics$Builder builderForValue) {
        appAnalytics_ = (Analytics$AppAnalytics) builderForValue.build();
        bitField0_ |= 0x4;
    }
    final void mergeAppAnalytics(Analytics$AppAnalytics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (appAnalytics_ != null && appAnalytics_ != Analytics$AppAnalytics.getDefaultInstance()) {
            appAnalytics_ = (Analytics$AppAnalytics) ((Analytics$AppAnalytics$Builder) Analytics$AppAnalytics.newBuilder(appAnalytics_).mergeFrom(value)).buildPartial();
        } else {
            appAnalytics_ = value;
        }
        bitField0_ |= 0x4;
    }
    final void clearAppAnalytics() {
        appAnalytics_ = null;
        bitField0_ &= ~0x4;
    }
    static void setAsyncReprojectionAnalyticsFromValue(Analytics$AnalyticsSample message, Analytics$AsyncReprojectionAnalytics value) {
        message.setAsyncReprojectionAnalytics(value);
    }
    static void setAsyncReprojectionAnalyticsFromBuilder(Analytics$AnalyticsSample message, Analytics$AsyncReprojectionAnalytics$Builder builderForValue) {
        message.setAsyncReprojectionAnalytics(builderForValue);
    }
    static void setAppAnalyticsFromValue(Analytics$AnalyticsSample message, Analytics$AppAnalytics value) {
        message.setAppAnalytics(value);
    }
    static void setAppAnalyticsFromBuilder(Analytics$AnalyticsSample message, Analytics$AppAnalytics$Builder builderForValue) {
        message.setAppAnalytics(builderForValue);
    }
    private Analytics$AnalyticsSample() {}
    public static Analytics$AnalyticsSample parseFrom(ByteBuffer data) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsSample parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsSample parseFrom(ByteString data) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsSample parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsSample parseFrom(byte[] data) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AnalyticsSample parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AnalyticsSample parseFrom(InputStream input) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsSample parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AnalyticsSample parseFrom(CodedInputStream input) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsSample parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AnalyticsSample parseDelimitedFrom(InputStream input) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AnalyticsSample parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AnalyticsSample) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AnalyticsSample$Builder newBuilder() {
        return (Analytics$AnalyticsSample$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AnalyticsSample$Builder newBuilder(Analytics$AnalyticsSample prototype) {
        return (Analytics$AnalyticsSample$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "timestampNanoseconds_", "asyncReprojectionAnalytics_", "appAnalytics_"};
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0009\u0001\u0003\u0009\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Analytics$AnalyticsSample();
            case 4:
                return new Analytics$AnalyticsSample$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Analytics$AnalyticsSample.class) {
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

    public static final Analytics$AnalyticsSample DEFAULT_INSTANCE;

    static {
        Analytics$AnalyticsSample defaultInstance = new Analytics$AnalyticsSample();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Analytics$AnalyticsSample.class, defaultInstance);
    }

    public static Analytics$AnalyticsSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
