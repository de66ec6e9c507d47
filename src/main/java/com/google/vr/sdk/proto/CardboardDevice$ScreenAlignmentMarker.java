/*
 * Holds a marker's horizontal and vertical floats plus the bitField0_ presence bits that its
 * builder sets. When the class loads, it registers a shared, empty DEFAULT_INSTANCE with
 * GeneratedMessageLite. dynamicMethod answers each operation selected by MethodToInvoke's ordinal
 * with one of these: the field layout, a fresh instance, a new builder, the default instance, or a
 * parser built once and then reused.
 */
package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;

/**
 * One screen alignment marker of a viewer, the lite form of the nano
 * com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$ScreenAlignmentMarker, with its field
 * numbers and types: 1 horizontal and 2 vertical position.
 */
public final class CardboardDevice$ScreenAlignmentMarker extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Bit 0x1 is set once horizontal_ is assigned through the builder, and bit 0x2 once vertical_
     * is.
     */
    public int bitField0_;
    public float horizontal_;
    public float vertical_;

    /**
     * Built with the private constructor, so both floats are 0.0f and bitField0_ is 0. newBuilder
     * also starts from this instance.
     */
    public static final CardboardDevice$ScreenAlignmentMarker DEFAULT_INSTANCE = new CardboardDevice$ScreenAlignmentMarker();
    private static volatile Parser PARSER;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order. Moving this block above the field would register null.
        registerDefaultInstance(CardboardDevice$ScreenAlignmentMarker.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$ScreenAlignmentMarker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$ScreenAlignmentMarker$Builder newBuilder() {
        return (CardboardDevice$ScreenAlignmentMarker$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Private, so new instances come only from the DEFAULT_INSTANCE initializer and the
     * fresh-instance branch of dynamicMethod.
     */
    private CardboardDevice$ScreenAlignmentMarker() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Pairs the encoded layout string with the Java field names it refers to. The
                // order of the names in the array must stay in step with that string.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\1\0\2\1\1", new Object[]{"bitField0_", "horizontal_", "vertical_"});
            case 3:
                return new CardboardDevice$ScreenAlignmentMarker();
            case 4:
                return new CardboardDevice$ScreenAlignmentMarker$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile read skips the lock once PARSER is
                // set. The second read inside the lock stops two racing threads from each
                // installing their own parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$ScreenAlignmentMarker.class) {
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
