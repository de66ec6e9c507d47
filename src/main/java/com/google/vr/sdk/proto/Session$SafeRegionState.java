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

public final class Session$SafeRegionState extends GeneratedMessageLite implements Session$SafeRegionStateOrBuilder {
    public static final Session$SafeRegionState DEFAULT_INSTANCE = new Session$SafeRegionState();
    public static final int COUNTER_FIELD_NUMBER = 1;
    public static final int INSIDE_FIELD_NUMBER = 2;
    public static volatile Parser PARSER;
    public int bitField0_;
    public long counter_;
    public boolean inside_ = true;

    static {
        GeneratedMessageLite.registerDefaultInstance(Session$SafeRegionState.class, DEFAULT_INSTANCE);
    }

    private Session$SafeRegionState() {
    }

    public final boolean hasCounter() {
        return (this.bitField0_ & 1) != 0;
    }

    public final long getCounter() {
        return this.counter_;
    }

    final void setCounter(long j) {
        this.bitField0_ |= 1;
        this.counter_ = j;
    }

    final void clearCounter() {
        this.bitField0_ &= -2;
        this.counter_ = 0;
    }

    public final boolean hasInside() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean getInside() {
        return this.inside_;
    }

    final void setInside(boolean z) {
        this.bitField0_ |= 2;
        this.inside_ = z;
    }

    final void clearInside() {
        this.bitField0_ &= -3;
        this.inside_ = true;
    }

    public static Session$SafeRegionState parseFrom(ByteBuffer byteBuffer) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Session$SafeRegionState parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState parseFrom(ByteString ByteString) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString);
    }

    public static Session$SafeRegionState parseFrom(ByteString ByteString, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState parseFrom(byte[] bArr) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Session$SafeRegionState parseFrom(byte[] bArr, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState parseFrom(InputStream inputStream) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Session$SafeRegionState parseFrom(InputStream inputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState parseDelimitedFrom(InputStream inputStream) {
        return (Session$SafeRegionState) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Session$SafeRegionState parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState parseFrom(CodedInputStream CodedInputStream) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream);
    }

    public static Session$SafeRegionState parseFrom(CodedInputStream CodedInputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$SafeRegionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream, ExtensionRegistryLite);
    }

    public static Session$SafeRegionState$Builder newBuilder() {
        return (Session$SafeRegionState$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Session$SafeRegionState$Builder newBuilder(Session$SafeRegionState session$SafeRegionState) {
        return (Session$SafeRegionState$Builder) DEFAULT_INSTANCE.createBuilder(session$SafeRegionState);
    }

    protected final Object dynamicMethod(MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        switch (MethodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"bitField0_", "counter_", "inside_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0007\u0001", objArr);
            case 3:
                return new Session$SafeRegionState();
            case 4:
                return new Session$SafeRegionState$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser Parser = PARSER;
                if (Parser == null) {
                    synchronized (Session$SafeRegionState.class) {
                        Parser = PARSER;
                        if (Parser == null) {
                            Parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = Parser;
                        }
                    }
                }
                return Parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Session$SafeRegionState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
