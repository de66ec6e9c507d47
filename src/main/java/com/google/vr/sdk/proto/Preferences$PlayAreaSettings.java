package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.EnumVerifier;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtobufList;

public final class Preferences$PlayAreaSettings extends GeneratedMessageLite implements Preferences$PlayAreaSettingsOrBuilder {
    public int bitField0_;
    public static final int ANCHOR_IDS_FIELD_NUMBER = 1;
    public ProtobufList anchorIds_;
    @Override
    public final List<String> getAnchorIdsList() {
        return anchorIds_;
    }
    @Override
    public final int getAnchorIdsCount() {
        return anchorIds_.size();
    }
    @Override
    public final String getAnchorIds(int index) {
        return (String) anchorIds_.get(index);
    }
    private void ensureAnchorIdsIsMutable() {
        if (!anchorIds_.isModifiable()) {
            anchorIds_ = GeneratedMessageLite.mutableCopy(anchorIds_);
        }
    }
    final void setAnchorIds(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAnchorIdsIsMutable();
        anchorIds_.set(index, value);
    }
    final void addAnchorIds(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAnchorIdsIsMutable();
        anchorIds_.add(value);
    }
    final void addAllAnchorIds(Iterable values) {
        ensureAnchorIdsIsMutable();
        AbstractMessageLite.addAll(values, anchorIds_);
    }
    final void clearAnchorIds() {
        anchorIds_ = emptyProtobufList();
    }
    public static final int PLAY_AREA_TYPE_FIELD_NUMBER = 2;
    public int playAreaType_;
    @Override
    public final boolean hasPlayAreaType() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final Preferences$PlayAreaType getPlayAreaType() {
        Preferences$PlayAreaType result = Preferences$PlayAreaType.forNumber(playAreaType_);
        return result == null ? Preferences$PlayAreaType.GVR_PLAY_AREA_TYPE_UNKNOWN : result;
    }
    final void setPlayAreaType(Preferences$PlayAreaType value) {
        playAreaType_ = value.getNumber();
        bitField0_ |= 0x1;
    }
    final void clearPlayAreaType() {
        bitField0_ &= ~0x1;
        playAreaType_ = 0;
    }
    public static final int RADIAL_PLAY_AREA_FIELD_NUMBER = 3;
    public Preferences$RadialPlayAreaSettings radialPlayArea_;
    @Override
    public final boolean hasRadialPlayArea() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final Preferences$RadialPlayAreaSettings getRadialPlayArea() {
        return radialPlayArea_ == null ? Preferences$RadialPlayAreaSettings.getDefaultInstance() : radialPlayArea_;
    }
    final void setRadialPlayArea(Preferences$RadialPlayAreaSettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        radialPlayArea_ = value;
        bitField0_ |= 0x2;
    }
    final void setRadialPlayArea(Preferences$RadialPlayAreaSettings$Builder builderForValue) {
        radialPlayArea_ = (Preferences$RadialPlayAreaSettings) builderForValue.build();
        bitField0_ |= 0x2;
    }
    final void mergeRadialPlayArea(Preferences$RadialPlayAreaSettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (radialPlayArea_ != null && radialPlayArea_ != Preferences$RadialPlayAreaSettings.getDefaultInstance()) {
            radialPlayArea_ = (Preferences$RadialPlayAreaSettings) ((Preferences$RadialPlayAreaSettings$Builder) Preferences$RadialPlayAreaSettings.newBuilder(radialPlayArea_).mergeFrom(value)).buildPartial();
        } else {
            radialPlayArea_ = value;
        }
        bitField0_ |= 0x2;
    }
    final void clearRadialPlayArea() {
        radialPlayArea_ = null;
        bitField0_ &= ~0x2;
    }
    private Preferences$PlayAreaSettings() {
        anchorIds_ = emptyProtobufList();
    }
    public static Preferences$PlayAreaSettings parseFrom(ByteBuffer data) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$PlayAreaSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings parseFrom(ByteString data) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$PlayAreaSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings parseFrom(byte[] data) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$PlayAreaSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings parseFrom(InputStream input) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$PlayAreaSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings parseFrom(CodedInputStream input) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$PlayAreaSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings parseDelimitedFrom(InputStream input) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$PlayAreaSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$PlayAreaSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$PlayAreaSettings$Builder newBuilder() {
        return (Preferences$PlayAreaSettings$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$PlayAreaSettings$Builder newBuilder(Preferences$PlayAreaSettings prototype) {
        return (Preferences$PlayAreaSettings$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "anchorIds_", "playAreaType_", (EnumVerifier) number -> Preferences$PlayAreaType.forNumber(number) != null, "radialPlayArea_"};
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001a\u0002\u000c\u0000\u0003\u0009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$PlayAreaSettings();
            case 4:
                return new Preferences$PlayAreaSettings$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$PlayAreaSettings.class) {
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

    public static final Preferences$PlayAreaSettings DEFAULT_INSTANCE;

    static {
        Preferences$PlayAreaSettings defaultInstance = new Preferences$PlayAreaSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$PlayAreaSettings.class, defaultInstance);
    }

    public static Preferences$PlayAreaSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
