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
import unnamed.DoubleList;
import unnamed.Parser;

public final class TrackingConfigurationProtos$DoubleEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$DoubleEntryOrBuilder {
    public static final TrackingConfigurationProtos$DoubleEntry DEFAULT_INSTANCE = new TrackingConfigurationProtos$DoubleEntry();
    public static final int VALUE_FIELD_NUMBER = 1;
    public static volatile Parser PARSER;
    public int valueMemoizedSerializedSize = -1;
    public DoubleList value_ = emptyDoubleList();

    private TrackingConfigurationProtos$DoubleEntry() {
    }

    @Override
    public final List<Double> getValueList() {
        return this.value_;
    }

    @Override
    public final int getValueCount() {
        return this.value_.size();
    }

    @Override
    public final double getValue(int index) {
        return this.value_.getDouble(index);
    }

    private void ensureValueIsMutable() {
        if (!this.value_.isModifiable()) {
            this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
        }
    }

    final void setValue(int index, double value) {
        ensureValueIsMutable();
        this.value_.setDouble(index, value);
    }

    final void addValue(double value) {
        ensureValueIsMutable();
        this.value_.addDouble(value);
    }

    final void addAllValue(Iterable<? extends Double> iterable) {
        ensureValueIsMutable();
        AbstractMessageLite.addAll(iterable, this.value_);
    }

    final void clearValue() {
        this.value_ = emptyDoubleList();
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(byte[] data) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$DoubleEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$DoubleEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$DoubleEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$DoubleEntry$Builder newBuilder() {
        return (TrackingConfigurationProtos$DoubleEntry$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingConfigurationProtos$DoubleEntry$Builder newBuilder(TrackingConfigurationProtos$DoubleEntry prototype) {
        return (TrackingConfigurationProtos$DoubleEntry$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001#", objects);
            case 3:
                return new TrackingConfigurationProtos$DoubleEntry();
            case 4:
                return new TrackingConfigurationProtos$DoubleEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$DoubleEntry.class) {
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
        GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$DoubleEntry.class, DEFAULT_INSTANCE);
    }

    public static TrackingConfigurationProtos$DoubleEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
