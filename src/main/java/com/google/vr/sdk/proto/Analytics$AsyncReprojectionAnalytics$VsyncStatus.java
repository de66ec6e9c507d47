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

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus extends GeneratedMessageLite implements Analytics$AsyncReprojectionAnalytics$VsyncStatusOrBuilder {
    public int bitField0_;
    public int statusCase_ = 0;
    public Object status_;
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
    public static final int NEW_APP_FRAME_FIELD_NUMBER = 2;
    @Override
    public final boolean hasNewAppFrame() {
        return statusCase_ == 2;
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame getNewAppFrame() {
        return statusCase_ == 2 ? (Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) status_ : Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.getDefaultInstance();
    }
    final void setNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
        statusCase_ = 2;
    }
    final void setNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder builderForValue) {
        status_ = builderForValue.build();
        statusCase_ = 2;
    }
    final void mergeNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (statusCase_ == 2 && status_ != Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.getDefaultInstance()) {
            status_ = ((Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder) Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.newBuilder((Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame) status_).mergeFrom(value)).buildPartial();
        } else {
            status_ = value;
        }
        statusCase_ = 2;
    }
    final void clearNewAppFrame() {
        if (statusCase_ == 2) {
            statusCase_ = 0;
            status_ = null;
        }
    }
    public static final int REUSED_APP_FRAME_FIELD_NUMBER = 3;
    @Override
    public final boolean hasReusedAppFrame() {
        return statusCase_ == 3;
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame getReusedAppFrame() {
        return statusCase_ == 3 ? (Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame) status_ : Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame.getDefaultInstance();
    }
    final void setReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
        statusCase_ = 3;
    }
    final void setReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder builderForValue) {
        status_ = builderForValue.build();
        statusCase_ = 3;
    }
    final void mergeReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (statusCase_ == 3 && status_ != Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame.getDefaultInstance()) {
            status_ = ((Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder) Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame.newBuilder((Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame) status_).mergeFrom(value)).buildPartial();
        } else {
            status_ = value;
        }
        statusCase_ = 3;
    }
    final void clearReusedAppFrame() {
        if (statusCase_ == 3) {
            statusCase_ = 0;
            status_ = null;
        }
    }
    public static final int MISSED_VSYNC_FIELD_NUMBER = 4;
    @Override
    public final boolean hasMissedVsync() {
        return statusCase_ == 4;
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync getMissedVsync() {
        return statusCase_ == 4 ? (Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync) status_ : Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.getDefaultInstance();
    }
    final void setMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
        statusCase_ = 4;
    }
    final void setMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder builderForValue) {
        status_ = builderForValue.build();
        statusCase_ = 4;
    }
    final void mergeMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (statusCase_ == 4 && status_ != Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.getDefaultInstance()) {
            status_ = ((Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder) Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.newBuilder((Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync) status_).mergeFrom(value)).buildPartial();
        } else {
            status_ = value;
        }
        statusCase_ = 4;
    }
    final void clearMissedVsync() {
        if (statusCase_ == 4) {
            statusCase_ = 0;
            status_ = null;
        }
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase getStatusCase() {
        return Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase.forNumber(statusCase_);
    }
    final void clearStatus() {
        statusCase_ = 0;
        status_ = null;
    }
    static void access$3400(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame value) {
        message.setNewAppFrame(value);
    }
    static void access$3500(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder builderForValue) {
        message.setNewAppFrame(builderForValue);
    }
    static void access$3800(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame value) {
        message.setReusedAppFrame(value);
    }
    static void access$3900(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder builderForValue) {
        message.setReusedAppFrame(builderForValue);
    }
    static void access$4200(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync value) {
        message.setMissedVsync(value);
    }
    static void access$4300(Analytics$AsyncReprojectionAnalytics$VsyncStatus message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder builderForValue) {
        message.setMissedVsync(builderForValue);
    }
    private Analytics$AsyncReprojectionAnalytics$VsyncStatus() {}
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(ByteBuffer data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(ByteString data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(byte[] data) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(CodedInputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseDelimitedFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder newBuilder() {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder newBuilder(Analytics$AsyncReprojectionAnalytics$VsyncStatus prototype) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"status_", "statusCase_", "bitField0_", "timestampNanoseconds_", Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.class, Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame.class, Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.class};
                String info = "\u0001\u0004\u0001\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Analytics$AsyncReprojectionAnalytics$VsyncStatus();
            case 4:
                return new Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Analytics$AsyncReprojectionAnalytics$VsyncStatus.class) {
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

    public static final Analytics$AsyncReprojectionAnalytics$VsyncStatus DEFAULT_INSTANCE;

    static {
        Analytics$AsyncReprojectionAnalytics$VsyncStatus defaultInstance = new Analytics$AsyncReprojectionAnalytics$VsyncStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Analytics$AsyncReprojectionAnalytics$VsyncStatus.class, defaultInstance);
    }

    public static Analytics$AsyncReprojectionAnalytics$VsyncStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
