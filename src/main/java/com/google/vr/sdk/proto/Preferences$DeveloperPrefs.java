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

public final class Preferences$DeveloperPrefs extends GeneratedMessageLite implements Preferences$DeveloperPrefsOrBuilder {
    public int bitField0_;
    public static final int PERFORMANCE_MONITORING_ENABLED_FIELD_NUMBER = 1;
    public boolean performanceMonitoringEnabled_;
    @Override
    public final boolean hasPerformanceMonitoringEnabled() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final boolean getPerformanceMonitoringEnabled() {
        return performanceMonitoringEnabled_;
    }
    final void setPerformanceMonitoringEnabled(boolean value) {
        bitField0_ |= 0x1;
        performanceMonitoringEnabled_ = value;
    }
    final void clearPerformanceMonitoringEnabled() {
        bitField0_ &= ~0x1;
        performanceMonitoringEnabled_ = false;
    }
    public static final int PERFORMANCE_HUD_ENABLED_FIELD_NUMBER = 2;
    public boolean performanceHudEnabled_;
    @Override
    public final boolean hasPerformanceHudEnabled() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final boolean getPerformanceHudEnabled() {
        return performanceHudEnabled_;
    }
    final void setPerformanceHudEnabled(boolean value) {
        bitField0_ |= 0x2;
        performanceHudEnabled_ = value;
    }
    final void clearPerformanceHudEnabled() {
        bitField0_ &= ~0x2;
        performanceHudEnabled_ = false;
    }
    public static final int MOTOPHO_PATCH_MODE_FIELD_NUMBER = 3;
    public int motophoPatchMode_;
    @Override
    public final boolean hasMotophoPatchMode() {
        return (bitField0_ & 0x4) != 0;
    }
    @Override
    public final Preferences$DeveloperPrefs$MotophoPatchMode getMotophoPatchMode() {
        Preferences$DeveloperPrefs$MotophoPatchMode result = Preferences$DeveloperPrefs$MotophoPatchMode.forNumber(motophoPatchMode_);
        return result == null ? Preferences$DeveloperPrefs$MotophoPatchMode.DISABLED : result;
    }
    final void setMotophoPatchMode(Preferences$DeveloperPrefs$MotophoPatchMode value) {
        motophoPatchMode_ = value.getNumber();
        bitField0_ |= 0x4;
    }
    final void clearMotophoPatchMode() {
        bitField0_ &= ~0x4;
        motophoPatchMode_ = 0;
    }
    public static final int FRAME_TRACKER_ENABLED_FIELD_NUMBER = 4;
    public boolean frameTrackerEnabled_;
    @Override
    public final boolean hasFrameTrackerEnabled() {
        return (bitField0_ & 0x8) != 0;
    }
    @Override
    public final boolean getFrameTrackerEnabled() {
        return frameTrackerEnabled_;
    }
    final void setFrameTrackerEnabled(boolean value) {
        bitField0_ |= 0x8;
        frameTrackerEnabled_ = value;
    }
    final void clearFrameTrackerEnabled() {
        bitField0_ &= ~0x8;
        frameTrackerEnabled_ = false;
    }
    public static final int OPENGL_KHR_DEBUG_ENABLED_FIELD_NUMBER = 5;
    public boolean openglKhrDebugEnabled_;
    @Override
    public final boolean hasOpenglKhrDebugEnabled() {
        return (bitField0_ & 0x10) != 0;
    }
    @Override
    public final boolean getOpenglKhrDebugEnabled() {
        return openglKhrDebugEnabled_;
    }
    final void setOpenglKhrDebugEnabled(boolean value) {
        bitField0_ |= 0x10;
        openglKhrDebugEnabled_ = value;
    }
    final void clearOpenglKhrDebugEnabled() {
        bitField0_ &= ~0x10;
        openglKhrDebugEnabled_ = false;
    }
    public static final int SENSOR_LOGGING_ENABLED_FIELD_NUMBER = 6;
    public boolean sensorLoggingEnabled_;
    @Override
    public final boolean hasSensorLoggingEnabled() {
        return (bitField0_ & 0x20) != 0;
    }
    @Override
    public final boolean getSensorLoggingEnabled() {
        return sensorLoggingEnabled_;
    }
    final void setSensorLoggingEnabled(boolean value) {
        bitField0_ |= 0x20;
        sensorLoggingEnabled_ = value;
    }
    final void clearSensorLoggingEnabled() {
        bitField0_ &= ~0x20;
        sensorLoggingEnabled_ = false;
    }
    public static final int DEVELOPER_LOGGING_ENABLED_FIELD_NUMBER = 7;
    public boolean developerLoggingEnabled_;
    @Override
    public final boolean hasDeveloperLoggingEnabled() {
        return (bitField0_ & 0x40) != 0;
    }
    @Override
    public final boolean getDeveloperLoggingEnabled() {
        return developerLoggingEnabled_;
    }
    final void setDeveloperLoggingEnabled(boolean value) {
        bitField0_ |= 0x40;
        developerLoggingEnabled_ = value;
    }
    final void clearDeveloperLoggingEnabled() {
        bitField0_ &= ~0x40;
        developerLoggingEnabled_ = false;
    }
    public static final int ALLOW_AR_SESSION_UPDATE_FIELD_NUMBER = 8;
    public boolean allowArSessionUpdate_;
    @Override
    public final boolean hasAllowArSessionUpdate() {
        return (bitField0_ & 0x80) != 0;
    }
    @Override
    public final boolean getAllowArSessionUpdate() {
        return allowArSessionUpdate_;
    }
    final void setAllowArSessionUpdate(boolean value) {
        bitField0_ |= 0x80;
        allowArSessionUpdate_ = value;
    }
    final void clearAllowArSessionUpdate() {
        bitField0_ &= ~0x80;
        allowArSessionUpdate_ = false;
    }
    public static final int TRACKING_CONFIGURATION_PARAMS_FIELD_NUMBER = 9;
    public Preferences$TrackingConfigurationParams trackingConfigurationParams_;
    @Override
    public final boolean hasTrackingConfigurationParams() {
        return (bitField0_ & 0x100) != 0;
    }
    @Override
    public final Preferences$TrackingConfigurationParams getTrackingConfigurationParams() {
        return trackingConfigurationParams_ == null ? Preferences$TrackingConfigurationParams.getDefaultInstance() : trackingConfigurationParams_;
    }
    final void setTrackingConfigurationParams(Preferences$TrackingConfigurationParams value) {
        if (value == null) {
            throw new NullPointerException();
        }
        trackingConfigurationParams_ = value;
        bitField0_ |= 0x100;
    }
    final void setTrackingConfigurationParams(Preferences$TrackingConfigurationParams$Builder builderForValue) {
        trackingConfigurationParams_ = (Preferences$TrackingConfigurationParams) builderForValue.build();
        bitField0_ |= 0x100;
    }
    final void mergeTrackingConfigurationParams(Preferences$TrackingConfigurationParams value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (trackingConfigurationParams_ != null && trackingConfigurationParams_ != Preferences$TrackingConfigurationParams.getDefaultInstance()) {
            trackingConfigurationParams_ = (Preferences$TrackingConfigurationParams) ((Preferences$TrackingConfigurationParams$Builder) Preferences$TrackingConfigurationParams.newBuilder(trackingConfigurationParams_).mergeFrom(value)).buildPartial();
        } else {
            trackingConfigurationParams_ = value;
        }
        bitField0_ |= 0x100;
    }
    final void clearTrackingConfigurationParams() {
        trackingConfigurationParams_ = null;
        bitField0_ &= ~0x100;
    }
    public static final int PLAY_AREA_SETTINGS_FIELD_NUMBER = 10;
    public Preferences$PlayAreaSettings playAreaSettings_;
    @Override
    public final boolean hasPlayAreaSettings() {
        return (bitField0_ & 0x200) != 0;
    }
    @Override
    public final Preferences$PlayAreaSettings getPlayAreaSettings() {
        return playAreaSettings_ == null ? Preferences$PlayAreaSettings.getDefaultInstance() : playAreaSettings_;
    }
    final void setPlayAreaSettings(Preferences$PlayAreaSettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        playAreaSettings_ = value;
        bitField0_ |= 0x200;
    }
    final void setPlayAreaSettings(Preferences$PlayAreaSettings$Builder builderForValue) {
        playAreaSettings_ = (Preferences$PlayAreaSettings) builderForValue.build();
        bitField0_ |= 0x200;
    }
    final void mergePlayAreaSettings(Preferences$PlayAreaSettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (playAreaSettings_ != null && playAreaSettings_ != Preferences$PlayAreaSettings.getDefaultInstance()) {
            playAreaSettings_ = (Preferences$PlayAreaSettings) ((Preferences$PlayAreaSettings$Builder) Preferences$PlayAreaSettings.newBuilder(playAreaSettings_).mergeFrom(value)).buildPartial();
        } else {
            playAreaSettings_ = value;
        }
        bitField0_ |= 0x200;
    }
    final void clearPlayAreaSettings() {
        playAreaSettings_ = null;
        bitField0_ &= ~0x200;
    }
    public static final int SAFETY_CYLINDER_PARAMS_FIELD_NUMBER = 11;
    public Preferences$SafetyCylinderParams safetyCylinderParams_;
    @Override
    public final boolean hasSafetyCylinderParams() {
        return (bitField0_ & 0x400) != 0;
    }
    @Override
    public final Preferences$SafetyCylinderParams getSafetyCylinderParams() {
        return safetyCylinderParams_ == null ? Preferences$SafetyCylinderParams.getDefaultInstance() : safetyCylinderParams_;
    }
    final void setSafetyCylinderParams(Preferences$SafetyCylinderParams value) {
        if (value == null) {
            throw new NullPointerException();
        }
        safetyCylinderParams_ = value;
        bitField0_ |= 0x400;
    }
    final void setSafetyCylinderParams(Preferences$SafetyCylinderParams$Builder builderForValue) {
        safetyCylinderParams_ = (Preferences$SafetyCylinderParams) builderForValue.build();
        bitField0_ |= 0x400;
    }
    final void mergeSafetyCylinderParams(Preferences$SafetyCylinderParams value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (safetyCylinderParams_ != null && safetyCylinderParams_ != Preferences$SafetyCylinderParams.getDefaultInstance()) {
            safetyCylinderParams_ = (Preferences$SafetyCylinderParams) ((Preferences$SafetyCylinderParams$Builder) Preferences$SafetyCylinderParams.newBuilder(safetyCylinderParams_).mergeFrom(value)).buildPartial();
        } else {
            safetyCylinderParams_ = value;
        }
        bitField0_ |= 0x400;
    }
    final void clearSafetyCylinderParams() {
        safetyCylinderParams_ = null;
        bitField0_ &= ~0x400;
    }
    public static final int PERFORMANCE_LOGGING_ACTIVATED_FIELD_NUMBER = 12;
    public boolean performanceLoggingActivated_;
    @Override
    public final boolean hasPerformanceLoggingActivated() {
        return (bitField0_ & 0x800) != 0;
    }
    @Override
    public final boolean getPerformanceLoggingActivated() {
        return performanceLoggingActivated_;
    }
    final void setPerformanceLoggingActivated(boolean value) {
        bitField0_ |= 0x800;
        performanceLoggingActivated_ = value;
    }
    final void clearPerformanceLoggingActivated() {
        bitField0_ &= ~0x800;
        performanceLoggingActivated_ = false;
    }
    private Preferences$DeveloperPrefs() {}
    public static Preferences$DeveloperPrefs parseFrom(ByteBuffer data) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$DeveloperPrefs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs parseFrom(ByteString data) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$DeveloperPrefs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs parseFrom(byte[] data) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$DeveloperPrefs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs parseFrom(InputStream input) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$DeveloperPrefs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs parseFrom(CodedInputStream input) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$DeveloperPrefs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs parseDelimitedFrom(InputStream input) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$DeveloperPrefs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$DeveloperPrefs) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$DeveloperPrefs$Builder newBuilder() {
        return (Preferences$DeveloperPrefs$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$DeveloperPrefs$Builder newBuilder(Preferences$DeveloperPrefs prototype) {
        return (Preferences$DeveloperPrefs$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "performanceMonitoringEnabled_", "performanceHudEnabled_", "motophoPatchMode_", (EnumVerifier) number -> Preferences$DeveloperPrefs$MotophoPatchMode.forNumber(number) != null, "frameTrackerEnabled_", "openglKhrDebugEnabled_", "sensorLoggingEnabled_", "developerLoggingEnabled_", "allowArSessionUpdate_", "trackingConfigurationParams_", "playAreaSettings_", "safetyCylinderParams_", "performanceLoggingActivated_"};
                String info = "\u0001\u000c\u0000\u0001\u0001\u000c\u000c\u0000\u0000\u0000\u0001\u0007\u0000\u0002\u0007\u0001\u0003\u000c\u0002\u0004\u0007\u0003\u0005\u0007\u0004\u0006\u0007\u0005\u0007\u0007\u0006\u0008\u0007\u0007\u0009\u0009\u0008\n\u0009\u0009\u000b\u0009\n\u000c\u0007\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$DeveloperPrefs();
            case 4:
                return new Preferences$DeveloperPrefs$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$DeveloperPrefs.class) {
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

    public static final Preferences$DeveloperPrefs DEFAULT_INSTANCE;

    static {
        Preferences$DeveloperPrefs defaultInstance = new Preferences$DeveloperPrefs();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$DeveloperPrefs.class, defaultInstance);
    }

    public static Preferences$DeveloperPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
