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

public final class Preferences$FrameReuseMonitoringParams extends GeneratedMessageLite implements Preferences$FrameReuseMonitoringParamsOrBuilder {
    public int bitField0_;
    public static final int FRAME_WINDOW_MS_FIELD_NUMBER = 1;
    public long frameWindowMs_;
    @Override
    public final boolean hasFrameWindowMs() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final long getFrameWindowMs() {
        return frameWindowMs_;
    }
    final void setFrameWindowMs(long value) {
        bitField0_ |= 0x1;
        frameWindowMs_ = value;
    }
    final void clearFrameWindowMs() {
        bitField0_ &= ~0x1;
        frameWindowMs_ = 0L;
    }
    public static final int FAILURE_PROPORTION_FIELD_NUMBER = 2;
    public float failureProportion_;
    @Override
    public final boolean hasFailureProportion() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final float getFailureProportion() {
        return failureProportion_;
    }
    final void setFailureProportion(float value) {
        bitField0_ |= 0x2;
        failureProportion_ = value;
    }
    final void clearFailureProportion() {
        bitField0_ &= ~0x2;
        failureProportion_ = 0F;
    }
    public static final int RECOVERY_PROPORTION_FIELD_NUMBER = 3;
    public float recoveryProportion_;
    @Override
    public final boolean hasRecoveryProportion() {
        return (bitField0_ & 0x4) != 0;
    }
    @Override
    public final float getRecoveryProportion() {
        return recoveryProportion_;
    }
    final void setRecoveryProportion(float value) {
        bitField0_ |= 0x4;
        recoveryProportion_ = value;
    }
    final void clearRecoveryProportion() {
        bitField0_ &= ~0x4;
        recoveryProportion_ = 0F;
    }
    public static final int FADE_IN_DURATION_MS_FIELD_NUMBER = 4;
    public long fadeInDurationMs_;
    @Override
    public final boolean hasFadeInDurationMs() {
        return (bitField0_ & 0x8) != 0;
    }
    @Override
    public final long getFadeInDurationMs() {
        return fadeInDurationMs_;
    }
    final void setFadeInDurationMs(long value) {
        bitField0_ |= 0x8;
        fadeInDurationMs_ = value;
    }
    final void clearFadeInDurationMs() {
        bitField0_ &= ~0x8;
        fadeInDurationMs_ = 0L;
    }
    public static final int FADE_OUT_DURATION_MS_FIELD_NUMBER = 5;
    public long fadeOutDurationMs_;
    @Override
    public final boolean hasFadeOutDurationMs() {
        return (bitField0_ & 0x10) != 0;
    }
    @Override
    public final long getFadeOutDurationMs() {
        return fadeOutDurationMs_;
    }
    final void setFadeOutDurationMs(long value) {
        bitField0_ |= 0x10;
        fadeOutDurationMs_ = value;
    }
    final void clearFadeOutDurationMs() {
        bitField0_ &= ~0x10;
        fadeOutDurationMs_ = 0L;
    }
    public static final int PROMPT_USER_TO_KILL_DELAY_MS_FIELD_NUMBER = 6;
    public long promptUserToKillDelayMs_;
    @Override
    public final boolean hasPromptUserToKillDelayMs() {
        return (bitField0_ & 0x20) != 0;
    }
    @Override
    public final long getPromptUserToKillDelayMs() {
        return promptUserToKillDelayMs_;
    }
    final void setPromptUserToKillDelayMs(long value) {
        bitField0_ |= 0x20;
        promptUserToKillDelayMs_ = value;
    }
    final void clearPromptUserToKillDelayMs() {
        bitField0_ &= ~0x20;
        promptUserToKillDelayMs_ = 0L;
    }
    private Preferences$FrameReuseMonitoringParams() {}
    public static Preferences$FrameReuseMonitoringParams parseFrom(ByteBuffer data) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(ByteString data) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(byte[] data) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(InputStream input) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(CodedInputStream input) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$FrameReuseMonitoringParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams parseDelimitedFrom(InputStream input) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$FrameReuseMonitoringParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$FrameReuseMonitoringParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$FrameReuseMonitoringParams$Builder newBuilder() {
        return (Preferences$FrameReuseMonitoringParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$FrameReuseMonitoringParams$Builder newBuilder(Preferences$FrameReuseMonitoringParams prototype) {
        return (Preferences$FrameReuseMonitoringParams$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "frameWindowMs_", "failureProportion_", "recoveryProportion_", "fadeInDurationMs_", "fadeOutDurationMs_", "promptUserToKillDelayMs_"};
                String info = "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0002\u0003\u0005\u0002\u0004\u0006\u0002\u0005";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$FrameReuseMonitoringParams();
            case 4:
                return new Preferences$FrameReuseMonitoringParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$FrameReuseMonitoringParams.class) {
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

    public static final Preferences$FrameReuseMonitoringParams DEFAULT_INSTANCE;

    static {
        Preferences$FrameReuseMonitoringParams defaultInstance = new Preferences$FrameReuseMonitoringParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$FrameReuseMonitoringParams.class, defaultInstance);
    }

    public static Preferences$FrameReuseMonitoringParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
