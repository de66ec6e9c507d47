/*
 * Carries a phone display's parameter message as an opaque GeneratedMessageLite. parseFrom turns
 * bytes into an instance by way of the shared DEFAULT_INSTANCE. dynamicMethod supplies the layout,
 * fresh instances, a builder, the default instance and a lazily created parser for each operation
 * selected by MethodToInvoke's ordinal.
 */
package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtoBuilder;

/**
 * A phone display's parameters, the lite form of the nano
 * com.google.vrtoolkit.cardboard.proto.nano.Phone$PhoneParams. Its callers only pass it on, reading
 * no field, so it declares none: every field read is kept as unknown and written back unchanged.
 */
public final class Display$DisplayParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Display$DisplayParams DEFAULT_INSTANCE = new Display$DisplayParams();
    private static volatile Parser PARSER;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order. Placed earlier, it would register null.
        registerDefaultInstance(Display$DisplayParams.class, DEFAULT_INSTANCE);
    }

    public static Display$DisplayParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as the prototype, then
     * casts the result to this type. The overload below does the same but also passes an extension
     * registry.
     */
    public static Display$DisplayParams parseFrom(byte[] data) {
        return (Display$DisplayParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Display$DisplayParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Display$DisplayParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private Display$DisplayParams() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // No field-name array is passed, because the class declares no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new Display$DisplayParams();
            case 4:
                // This message has no builder class of its own. An empty anonymous ProtoBuilder
                // over DEFAULT_INSTANCE fills that role, and it offers no setters.
                return new ProtoBuilder(DEFAULT_INSTANCE) { };
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile read avoids locking once PARSER is
                // set, and the re-read inside the lock stops a second parser from being installed.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Display$DisplayParams.class) {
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
}
