package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtobufList;

public final class Analytics$AsyncReprojectionAnalytics extends GeneratedMessageLite implements Analytics$AsyncReprojectionAnalyticsOrBuilder {
    public int bitField0_;
    public static final int TOTAL_MISSED_VSYNCS_FIELD_NUMBER = 1;
    public int totalMissedVsyncs_;
    @Override
    public final boolean hasTotalMissedVsyncs() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final int getTotalMissedVsyncs() {
        return totalMissedVsyncs_;
    }
    final void setTotalMissedVsyncs(int value) {
        bitField0_ |= 0x1;
        totalMissedVsyncs_ = value;
    }
    final void clearTotalMissedVsyncs() {
        bitField0_ &= ~0x1;
        totalMissedVsyncs_ = 0;
    }
    public static final int FPS_FIELD_NUMBER = 2;
    public float fps_;
    @Override
    public final boolean hasFps() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final float getFps() {
        return fps_;
    }
    final void setFps(float value) {
        bitField0_ |= 0x2;
        fps_ = value;
    }
    final void clearFps() {
        bitField0_ &= ~0x2;
        fps_ = 0F;
    }
    public static final int VSYNC_STATUS_FIELD_NUMBER = 3;
    public ProtobufList vsyncStatus_;
    @Override
    public final List<Analytics$AsyncReprojectionAnalytics$VsyncStatus> getVsyncStatusList() {
        return vsyncStatus_;
    }
    @Override
    public final int getVsyncStatusCount() {
        return vsyncStatus_.size();
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics$VsyncStatus getVsyncStatus(int index) {
        return (Analytics$AsyncReprojectionAnalytics$VsyncStatus) vsyncStatus_.get(index);
    }
    private void ensureVsyncStatusIsMutable() {
        if (!vsyncStatus_.isModifiable()) {
            vsyncStatus_ = GeneratedMessageLite.mutableCopy(vsyncStatus_);
        }
    }
    final void setVsyncStatus(int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureVsyncStatusIsMutable();
        vsyncStatus_.set(index, value);
    }
    final void setVsyncStatus(int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        ensureVsyncStatusIsMutable();
        vsyncStatus_.set(index, builderForValue.build());
    }
    final void addVsyncStatus(Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureVsyncStatusIsMutable();
        vsyncStatus_.add(value);
    }
    final void addVsyncStatus(int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureVsyncStatusIsMutable();
        vsyncStatus_.add(index, value);
    }
    final void addVsyncStatus(Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        ensureVsyncStatusIsMutable();
        vsyncStatus_.add(builderForValue.build());
    }
    final void addVsyncStatus(int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        ensureVsyncStatusIsMutable();
        vsyncStatus_.add(index, builderForValue.build());
    }
    final void addAllVsyncStatus(Iterable values) {
        ensureVsyncStatusIsMutable();
        AbstractMessageLite.addAll(values, vsyncStatus_);
    }
    final void clearVsyncStatus() {
        vsyncStatus_ = emptyProtobufList();
    }
    final void removeVsyncStatus(int index) {
        ensureVsyncStatusIsMutable();
        vsyncStatus_.remove(index);
    }
    static void access$5200(Analytics$AsyncReprojectionAnalytics message, int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        message.setVsyncStatus(index, value);
    }
    static void access$5300(Analytics$AsyncReprojectionAnalytics message, int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        message.setVsyncStatus(index, builderForValue);
    }
    static void access$5400(Analytics$AsyncReprojectionAnalytics message, Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        message.addVsyncStatus(value);
    }
    static void access$5500(Analytics$AsyncReprojectionAnalytics message, int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus value) {
        message.addVsyncStatus(index, value);
    }
    static void access$5600(Analytics$AsyncReprojectionAnalytics message, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        message.addVsyncStatus(builderForValue);
    }
    static void access$5700(Analytics$AsyncReprojectionAnalytics message, int index, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder builderForValue) {
        message.addVsyncStatus(index, builderForValue);
    }
    private Analytics$AsyncReprojectionAnalytics() {
        vsyncStatus_ = emptyProtobufList();
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(ByteBuffer data) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(ByteString data) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(byte[] data) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(CodedInputStream input) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics parseDelimitedFrom(InputStream input) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics$AsyncReprojectionAnalytics parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Analytics$AsyncReprojectionAnalytics) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics$AsyncReprojectionAnalytics$Builder newBuilder() {
        return (Analytics$AsyncReprojectionAnalytics$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Analytics$AsyncReprojectionAnalytics$Builder newBuilder(Analytics$AsyncReprojectionAnalytics prototype) {
        return (Analytics$AsyncReprojectionAnalytics$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "totalMissedVsyncs_", "fps_", "vsyncStatus_", Analytics$AsyncReprojectionAnalytics$VsyncStatus.class};
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0000\u0002\u0001\u0001\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Analytics$AsyncReprojectionAnalytics();
            case 4:
                return new Analytics$AsyncReprojectionAnalytics$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Analytics$AsyncReprojectionAnalytics.class) {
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

    public static final Analytics$AsyncReprojectionAnalytics DEFAULT_INSTANCE;

    static {
        Analytics$AsyncReprojectionAnalytics defaultInstance = new Analytics$AsyncReprojectionAnalytics();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Analytics$AsyncReprojectionAnalytics.class, defaultInstance);
    }

    public static Analytics$AsyncReprojectionAnalytics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
