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

public final class Preferences$UserPrefs extends GeneratedMessageLite implements Preferences$UserPrefsOrBuilder {
    public int bitField0_;
    public static final int CONTROLLER_HANDEDNESS_FIELD_NUMBER = 1;
    public int controllerHandedness_;
    @Override
    public final boolean hasControllerHandedness() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final Preferences$UserPrefs$Handedness getControllerHandedness() {
        Preferences$UserPrefs$Handedness result = Preferences$UserPrefs$Handedness.forNumber(controllerHandedness_);
        return result == null ? Preferences$UserPrefs$Handedness.RIGHT_HANDED : result;
    }
    final void setControllerHandedness(Preferences$UserPrefs$Handedness value) {
        controllerHandedness_ = value.getNumber();
        bitField0_ |= 0x1;
    }
    final void clearControllerHandedness() {
        bitField0_ &= ~0x1;
        controllerHandedness_ = 0;
    }
    public static final int DEVELOPER_PREFS_FIELD_NUMBER = 2;
    public Preferences$DeveloperPrefs developerPrefs_;
    @Override
    public final boolean hasDeveloperPrefs() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final Preferences$DeveloperPrefs getDeveloperPrefs() {
        return developerPrefs_ == null ? Preferences$DeveloperPrefs.getDefaultInstance() : developerPrefs_;
    }
    final void setDeveloperPrefs(Preferences$DeveloperPrefs value) {
        if (value == null) {
            throw new NullPointerException();
        }
        developerPrefs_ = value;
        bitField0_ |= 0x2;
    }
    final void setDeveloperPrefs(Preferences$DeveloperPrefs$Builder builderForValue) {
        developerPrefs_ = (Preferences$DeveloperPrefs) builderForValue.build();
        bitField0_ |= 0x2;
    }
    final void mergeDeveloperPrefs(Preferences$DeveloperPrefs value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (developerPrefs_ != null && developerPrefs_ != Preferences$DeveloperPrefs.getDefaultInstance()) {
            developerPrefs_ = (Preferences$DeveloperPrefs) ((Preferences$DeveloperPrefs$Builder) Preferences$DeveloperPrefs.newBuilder(developerPrefs_).mergeFrom(value)).buildPartial();
        } else {
            developerPrefs_ = value;
        }
        bitField0_ |= 0x2;
    }
    final void clearDeveloperPrefs() {
        developerPrefs_ = null;
        bitField0_ &= ~0x2;
    }
    public static final int RUNTIME_FEATURES_FIELD_NUMBER = 3;
    public ProtobufList runtimeFeatures_;
    @Override
    public final List<Preferences$RuntimeFeature> getRuntimeFeaturesList() {
        return runtimeFeatures_;
    }
    @Override
    public final int getRuntimeFeaturesCount() {
        return runtimeFeatures_.size();
    }
    @Override
    public final Preferences$RuntimeFeature getRuntimeFeatures(int index) {
        return (Preferences$RuntimeFeature) runtimeFeatures_.get(index);
    }
    private void ensureRuntimeFeaturesIsMutable() {
        if (!runtimeFeatures_.isModifiable()) {
            runtimeFeatures_ = GeneratedMessageLite.mutableCopy(runtimeFeatures_);
        }
    }
    final void setRuntimeFeatures(int index, Preferences$RuntimeFeature value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.set(index, value);
    }
    final void setRuntimeFeatures(int index, Preferences$RuntimeFeature$Builder builderForValue) {
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.set(index, builderForValue.build());
    }
    final void addRuntimeFeatures(Preferences$RuntimeFeature value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.add(value);
    }
    final void addRuntimeFeatures(int index, Preferences$RuntimeFeature value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.add(index, value);
    }
    final void addRuntimeFeatures(Preferences$RuntimeFeature$Builder builderForValue) {
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.add(builderForValue.build());
    }
    final void addRuntimeFeatures(int index, Preferences$RuntimeFeature$Builder builderForValue) {
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.add(index, builderForValue.build());
    }
    final void addAllRuntimeFeatures(Iterable values) {
        ensureRuntimeFeaturesIsMutable();
        AbstractMessageLite.addAll(values, runtimeFeatures_);
    }
    final void clearRuntimeFeatures() {
        runtimeFeatures_ = emptyProtobufList();
    }
    final void removeRuntimeFeatures(int index) {
        ensureRuntimeFeaturesIsMutable();
        runtimeFeatures_.remove(index);
    }
    private Preferences$UserPrefs() {
        runtimeFeatures_ = emptyProtobufList();
    }
    public static Preferences$UserPrefs parseFrom(ByteBuffer data) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$UserPrefs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$UserPrefs parseFrom(ByteString data) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$UserPrefs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$UserPrefs parseFrom(byte[] data) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$UserPrefs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$UserPrefs parseFrom(InputStream input) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$UserPrefs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$UserPrefs parseFrom(CodedInputStream input) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$UserPrefs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$UserPrefs parseDelimitedFrom(InputStream input) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$UserPrefs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$UserPrefs) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$UserPrefs$Builder newBuilder() {
        return (Preferences$UserPrefs$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$UserPrefs$Builder newBuilder(Preferences$UserPrefs prototype) {
        return (Preferences$UserPrefs$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "controllerHandedness_", (EnumVerifier) number -> Preferences$UserPrefs$Handedness.forNumber(number) != null, "developerPrefs_", "runtimeFeatures_", Preferences$RuntimeFeature.class};
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u000c\u0000\u0002\u0009\u0001\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$UserPrefs();
            case 4:
                return new Preferences$UserPrefs$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$UserPrefs.class) {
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

    public static final Preferences$UserPrefs DEFAULT_INSTANCE;

    static {
        Preferences$UserPrefs defaultInstance = new Preferences$UserPrefs();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$UserPrefs.class, defaultInstance);
    }

    public static Preferences$UserPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
