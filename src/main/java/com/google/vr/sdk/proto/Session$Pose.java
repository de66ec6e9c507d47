package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.FloatList;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Session$Pose extends GeneratedMessageLite implements Session$PoseOrBuilder {
    public static final int Q_FIELD_NUMBER = 1;
    public FloatList q_;
    @Override
    public final List<Float> getQList() {
        return q_;
    }
    @Override
    public final int getQCount() {
        return q_.size();
    }
    @Override
    public final float getQ(int index) {
        return q_.getFloat(index);
    }
    private void ensureQIsMutable() {
        if (!q_.isModifiable()) {
            q_ = GeneratedMessageLite.mutableCopy(q_);
        }
    }
    final void setQ(int index, float value) {
        ensureQIsMutable();
        q_.set(index, value);
    }
    final void addQ(float value) {
        ensureQIsMutable();
        q_.add(value);
    }
    final void addAllQ(Iterable values) {
        ensureQIsMutable();
        AbstractMessageLite.addAll(values, q_);
    }
    final void clearQ() {
        q_ = emptyFloatList();
    }
    public static final int P_FIELD_NUMBER = 2;
    public FloatList p_;
    @Override
    public final List<Float> getPList() {
        return p_;
    }
    @Override
    public final int getPCount() {
        return p_.size();
    }
    @Override
    public final float getP(int index) {
        return p_.getFloat(index);
    }
    private void ensurePIsMutable() {
        if (!p_.isModifiable()) {
            p_ = GeneratedMessageLite.mutableCopy(p_);
        }
    }
    final void setP(int index, float value) {
        ensurePIsMutable();
        p_.set(index, value);
    }
    final void addP(float value) {
        ensurePIsMutable();
        p_.add(value);
    }
    final void addAllP(Iterable values) {
        ensurePIsMutable();
        AbstractMessageLite.addAll(values, p_);
    }
    final void clearP() {
        p_ = emptyFloatList();
    }
    private Session$Pose() {
        q_ = emptyFloatList();
        p_ = emptyFloatList();
    }
    public static Session$Pose parseFrom(ByteBuffer data) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$Pose parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$Pose parseFrom(ByteString data) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$Pose parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$Pose parseFrom(byte[] data) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$Pose parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$Pose parseFrom(InputStream input) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$Pose parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$Pose parseFrom(CodedInputStream input) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$Pose parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$Pose parseDelimitedFrom(InputStream input) {
        return (Session$Pose) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$Pose parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$Pose) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$Pose$Builder newBuilder() {
        return (Session$Pose$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Session$Pose$Builder newBuilder(Session$Pose prototype) {
        return (Session$Pose$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"q_", "p_"};
                String info = "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u0013\u0002\u0013";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Session$Pose();
            case 4:
                return new Session$Pose$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Session$Pose.class) {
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

    public static final Session$Pose DEFAULT_INSTANCE;

    static {
        Session$Pose defaultInstance = new Session$Pose();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Session$Pose.class, defaultInstance);
    }

    public static Session$Pose getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
