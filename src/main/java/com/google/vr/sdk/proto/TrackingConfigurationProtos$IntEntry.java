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
import unnamed.IntList;
import unnamed.Parser;

public final class TrackingConfigurationProtos$IntEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$IntEntryOrBuilder {
    public static final TrackingConfigurationProtos$IntEntry DEFAULT_INSTANCE = new TrackingConfigurationProtos$IntEntry();
    public static final int VALUE_FIELD_NUMBER = 1;
    public static volatile Parser PARSER;
    public IntList value_ = emptyIntList();
    public int valueMemoizedSerializedSize = -1;

    private TrackingConfigurationProtos$IntEntry() {
    }

    @Override
    public final List<Integer> getValueList() {
        return this.value_;
    }

    @Override
    public final int getValueCount() {
        return this.value_.size();
    }

    @Override
    public final int getValue(int index) {
        return this.value_.getInt(index);
    }

    private void ensureValueIsMutable() {
        if (!this.value_.isModifiable()) {
            this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
        }
    }

    final void setValue(int index, int value) {
        ensureValueIsMutable();
        this.value_.setInt(index, value);
    }

    final void addValue(int value) {
        ensureValueIsMutable();
        this.value_.addInt(value);
    }

    final void addAllValue(Iterable<? extends Integer> iterable) {
        ensureValueIsMutable();
        AbstractMessageLite.addAll(iterable, this.value_);
    }

    final void clearValue() {
        this.value_ = emptyIntList();
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(byte[] data) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$IntEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$IntEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$IntEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$IntEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$IntEntry$Builder newBuilder() {
        return (TrackingConfigurationProtos$IntEntry$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingConfigurationProtos$IntEntry$Builder newBuilder(TrackingConfigurationProtos$IntEntry prototype) {
        return (TrackingConfigurationProtos$IntEntry$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'", objects);
            case 3:
                return new TrackingConfigurationProtos$IntEntry();
            case 4:
                return new TrackingConfigurationProtos$IntEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$IntEntry.class) {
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
        GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$IntEntry.class, DEFAULT_INSTANCE);
    }

    public static TrackingConfigurationProtos$IntEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
