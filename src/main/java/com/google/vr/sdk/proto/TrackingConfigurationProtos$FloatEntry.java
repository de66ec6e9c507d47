package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.FloatList;
import unnamed.Parser;

public final class TrackingConfigurationProtos$FloatEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$FloatEntryOrBuilder {
    public static final TrackingConfigurationProtos$FloatEntry DEFAULT_INSTANCE = new TrackingConfigurationProtos$FloatEntry();
    public static final int VALUE_FIELD_NUMBER = 1;
    public static volatile Parser PARSER;
    public int valueMemoizedSerializedSize = -1;
    public FloatList value_ = emptyFloatList();

    private TrackingConfigurationProtos$FloatEntry() {
    }

    @Override
    public final List<Float> getValueList() {
        return this.value_;
    }

    @Override
    public final int getValueCount() {
        return this.value_.size();
    }

    @Override
    public final float getValue(int index) {
        return this.value_.getFloat(index);
    }

    private void ensureValueIsMutable() {
        if (!this.value_.isModifiable()) {
            this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
        }
    }

    final void setValue(int index, float value) {
        ensureValueIsMutable();
        this.value_.setFloat(index, value);
    }

    final void addValue(float value) {
        ensureValueIsMutable();
        this.value_.addFloat(value);
    }

    final void addAllValue(Iterable<? extends Float> iterable) {
        ensureValueIsMutable();
        AbstractMessageLite.addAll(iterable, this.value_);
    }

    final void clearValue() {
        this.value_ = emptyFloatList();
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(byte[] data) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$FloatEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$FloatEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$FloatEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$FloatEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$FloatEntry$Builder newBuilder() {
        return (TrackingConfigurationProtos$FloatEntry$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingConfigurationProtos$FloatEntry$Builder newBuilder(TrackingConfigurationProtos$FloatEntry prototype) {
        return (TrackingConfigurationProtos$FloatEntry$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        // Dispatches on the position of the requested operation in MethodToInvoke
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001$", objects);
            case 3:
                return new TrackingConfigurationProtos$FloatEntry();
            case 4:
                return new TrackingConfigurationProtos$FloatEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$FloatEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$FloatEntry.class, DEFAULT_INSTANCE);
    }

    public static TrackingConfigurationProtos$FloatEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
