package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.BooleanList;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.AbstractMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class TrackingConfigurationProtos$BoolEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$BoolEntryOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final TrackingConfigurationProtos$BoolEntry DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int valueMemoizedSerializedSize;
    public BooleanList value_;

    private TrackingConfigurationProtos$BoolEntry() {
        this.valueMemoizedSerializedSize = -1;
        this.value_ = emptyBooleanList();
    }

    @Override
    public final List getValueList() {
        return this.value_;
    }

    @Override
    public final int getValueCount() {
        return this.value_.size();
    }

    @Override
    public final boolean getValue(int i) {
        return this.value_.getBoolean(i);
    }

    private final void ensureValueIsMutable() {
        if (!this.value_.isModifiable()) {
            this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
        }
    }

    final void setValue(int i, boolean z) {
        ensureValueIsMutable();
        this.value_.setBoolean(i, z);
    }

    final void addValue(boolean z) {
        ensureValueIsMutable();
        this.value_.addBoolean(z);
    }


    final void addAllValue(Iterable iterable) {
        ensureValueIsMutable();
        AbstractMessageLite.addAll(iterable, this.value_);
    }

    final void clearValue() {
        this.value_ = emptyBooleanList();
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(byte[] bArr) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$BoolEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$BoolEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$BoolEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BoolEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BoolEntry$Builder newBuilder() {
        return (TrackingConfigurationProtos$BoolEntry$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingConfigurationProtos$BoolEntry$Builder newBuilder(TrackingConfigurationProtos$BoolEntry trackingConfigurationProtos$BoolEntry) {
        return (TrackingConfigurationProtos$BoolEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$BoolEntry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object objArr[] = {"value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001*", objArr);
            }
            case 3:
                return new TrackingConfigurationProtos$BoolEntry();
            case 4:
                return new TrackingConfigurationProtos$BoolEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$BoolEntry.class) {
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

    public static TrackingConfigurationProtos$BoolEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        TrackingConfigurationProtos$BoolEntry trackingConfigurationProtos$BoolEntry = new TrackingConfigurationProtos$BoolEntry();
        DEFAULT_INSTANCE = trackingConfigurationProtos$BoolEntry;
        GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$BoolEntry.class, trackingConfigurationProtos$BoolEntry);
    }
}
