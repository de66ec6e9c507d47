package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Session$RecenteredState extends GeneratedMessageLite implements Session$RecenteredStateOrBuilder {
    private Session$RecenteredState() {}
    public static Session$RecenteredState parseFrom(ByteBuffer data) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$RecenteredState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$RecenteredState parseFrom(ByteString data) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$RecenteredState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$RecenteredState parseFrom(byte[] data) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$RecenteredState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$RecenteredState parseFrom(InputStream input) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$RecenteredState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$RecenteredState parseFrom(CodedInputStream input) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$RecenteredState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$RecenteredState parseDelimitedFrom(InputStream input) {
        return (Session$RecenteredState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$RecenteredState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$RecenteredState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$RecenteredState$Builder newBuilder() {
        return (Session$RecenteredState$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Session$RecenteredState$Builder newBuilder(Session$RecenteredState prototype) {
        return (Session$RecenteredState$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {};
                String info = "\u0001\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Session$RecenteredState();
            case 4:
                return new Session$RecenteredState$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Session$RecenteredState.class) {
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

    public static final Session$RecenteredState DEFAULT_INSTANCE;

    static {
        Session$RecenteredState defaultInstance = new Session$RecenteredState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Session$RecenteredState.class, defaultInstance);
    }

    public static Session$RecenteredState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
