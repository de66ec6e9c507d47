/*
 * Holds Daydream viewer settings: a version number, a presence bitmask, a repeated list of screen
 * alignment markers, a flag and a vignette sub-message. The builder writes these public fields
 * directly, and the message runtime reaches them by the names passed to newMessageInfo in
 * dynamicMethod. Parsing and building both start from DEFAULT_INSTANCE, which the static block
 * registers for the class.
 */
package com.google.vr.sdk.proto;

import java.util.List;
import unnamed.DefaultInstanceBasedParser;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtobufList;

/**
 * The Daydream section of a viewer profile, the lite form of the nano
 * com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DaydreamInternalParams, with its field
 * numbers and types: 1 version, 2 alignment markers. Fields 3 (use rotational alignment correction)
 * and 4 (vignette) are lite only; the nano message keeps them as unknown fields.
 */
public final class CardboardDevice$DaydreamInternalParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0_;
    public int version_;
    /**
     * Starts as the shared empty list, so writers must swap it for a modifiable copy first, as the
     * builder's mutableMarkers does.
     */
    public ProtobufList alignmentMarkers_ = emptyProtobufList();
    public boolean useRotationalAlignmentCorrection_;
    /**
     * Stays null until a builder sets it; no getter in this class maps null to a default.
     */
    public CardboardDevice$VignetteParams vignetteParams_;

    public static final CardboardDevice$DaydreamInternalParams DEFAULT_INSTANCE = new CardboardDevice$DaydreamInternalParams();
    private static volatile Parser PARSER;

    static {
        // The DEFAULT_INSTANCE initializer above runs first in textual order, so the instance
        // already exists when it is registered.
        registerDefaultInstance(CardboardDevice$DaydreamInternalParams.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$DaydreamInternalParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$DaydreamInternalParams$Builder newBuilder() {
        return (CardboardDevice$DaydreamInternalParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private CardboardDevice$DaydreamInternalParams() {
    }

    public List<CardboardDevice$ScreenAlignmentMarker> getAlignmentMarkersList() {
        // Returns the live list, not a copy.
        return alignmentMarkers_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The object array names the fields in the order the layout string refers to them,
                // with the marker class right after alignmentMarkers_ as its element type.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\4\0\1\1\4\4\0\1\0\1\4\0\2\33\3\7\1\4\11\2", new Object[]{"bitField0_", "version_", "alignmentMarkers_", CardboardDevice$ScreenAlignmentMarker.class, "useRotationalAlignmentCorrection_", "vignetteParams_"});
            case 3:
                return new CardboardDevice$DaydreamInternalParams();
            case 4:
                return new CardboardDevice$DaydreamInternalParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the recheck inside the lock keeps two racing threads from creating two
                // parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$DaydreamInternalParams.class) {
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
