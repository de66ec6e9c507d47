package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class TrackingConfigurationProtos$BytesEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$BytesEntryOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final TrackingConfigurationProtos$BytesEntry DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public ByteString value_ = ByteString.EMPTY;

    private TrackingConfigurationProtos$BytesEntry() {
    }

    @Override
    public final boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final ByteString getValue() {
        return this.value_;
    }

    final void setValue(ByteString byteString) {
        if (byteString != null) {
            this.bitField0_ |= 1;
            this.value_ = byteString;
            return;
        }
        throw new NullPointerException();
    }

    final void clearValue() {
        this.bitField0_ &= -2;
        this.value_ = getDefaultInstance().getValue();
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(byte[] bArr) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$BytesEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$BytesEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$BytesEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$BytesEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$BytesEntry$Builder newBuilder() {
        return (TrackingConfigurationProtos$BytesEntry$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackingConfigurationProtos$BytesEntry$Builder newBuilder(TrackingConfigurationProtos$BytesEntry trackingConfigurationProtos$BytesEntry) {
        return (TrackingConfigurationProtos$BytesEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$BytesEntry);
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
                Object objArr[] = {"bitField0_", "value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n\u0000", objArr);
            }
            case 3:
                return new TrackingConfigurationProtos$BytesEntry();
            case 4:
                return new TrackingConfigurationProtos$BytesEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$BytesEntry.class) {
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

    public static TrackingConfigurationProtos$BytesEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        TrackingConfigurationProtos$BytesEntry trackingConfigurationProtos$BytesEntry = new TrackingConfigurationProtos$BytesEntry();
        DEFAULT_INSTANCE = trackingConfigurationProtos$BytesEntry;
        GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$BytesEntry.class, trackingConfigurationProtos$BytesEntry);
    }
}
