/*
 * Holds the vignette condition as a raw int and its value as a float, with presence bits in
 * bitField0_. When the class loads, it registers an empty DEFAULT_INSTANCE. dynamicMethod serves
 * each operation requested through MethodToInvoke: the field layout, new instances and builders,
 * the default instance, or a parser created once and reused.
 */
package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.EnumVerifier;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;

/**
 * A viewer's vignette: when it applies (field 1) and its size (field 2). The nano profile has no
 * such message; these field numbers are this project's own.
 */
public final class CardboardDevice$VignetteParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0_;
    /**
     * Kept as the enum's number rather than the enum itself, so it holds whatever number was
     * written. 0 corresponds to HORIZ_DIMEN_LESS_THAN_METER.
     */
    public int condition_;
    public float value_;

    public static final CardboardDevice$VignetteParams DEFAULT_INSTANCE = new CardboardDevice$VignetteParams();
    private static volatile Parser PARSER;

    static {
        // Must follow the DEFAULT_INSTANCE assignment, because static initializers run in textual
        // order.
        registerDefaultInstance(CardboardDevice$VignetteParams.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$VignetteParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$VignetteParams$Builder newBuilder() {
        return (CardboardDevice$VignetteParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and the fresh-instance branch of
     * dynamicMethod.
     */
    private CardboardDevice$VignetteParams() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The lambda after condition_ is an EnumVerifier. It accepts a number only when
                // forNumber maps it to a constant, which here is 0 alone.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\14\0\2\1\1", new Object[]{"bitField0_", "condition_", (EnumVerifier) number -> CardboardDevice$VignetteParams$VignetteParamsCondition.forNumber(number) != null, "value_"});
            case 3:
                return new CardboardDevice$VignetteParams();
            case 4:
                return new CardboardDevice$VignetteParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER makes sure only one parser is ever
                // installed, even when threads race on first use.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$VignetteParams.class) {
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
