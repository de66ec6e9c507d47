/*
 * Stores one viewer profile as public fields that the builder writes and the message runtime
 * reaches by the names listed in dynamicMethod. Scalar and message fields record presence in
 * bitField0_, while the two float lists have no bit. Bytes decode through parseFrom against
 * DEFAULT_INSTANCE's layout, and getters return the raw field even when its bit is clear.
 */
package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.EnumVerifier;
import unnamed.ExtensionRegistryLite;
import unnamed.FloatList;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;

/**
 * A viewer's profile, the lite form of the nano
 * com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams that the app stores, with
 * its field numbers and types, so the same bytes read as either: 1 vendor, 2 model, 3 screen-to-lens
 * distance, 4 inter-lens distance, 5 left-eye field-of-view angles (packed), 6 vertical alignment,
 * 7 tray-to-lens distance, 8 distortion coefficients (packed), 9 primary button, 10 the Daydream
 * section.
 */
public final class CardboardDevice$DeviceParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0_;
    /**
     * getVendor returns the initial value while unset; only hasVendor tells unset from set.
     */
    public String vendor_ = "";
    public String model_ = "";
    public float screenToLensDistance_;
    public float interLensDistance_;
    public FloatList leftEyeFieldOfViewAngles_ = emptyFloatList();
    /**
     * Holds the enum's number, not the enum, so getNumber and forNumber convert between them.
     */
    public int verticalAlignment_;
    public float trayToLensDistance_;
    public FloatList distortionCoefficients_ = emptyFloatList();
    public int primaryButton_;
    /**
     * Stays null until set; getDaydreamInternal maps null to the default instance.
     */
    public CardboardDevice$DaydreamInternalParams daydreamInternal_;

    public static final CardboardDevice$DeviceParams DEFAULT_INSTANCE = new CardboardDevice$DeviceParams();
    private static volatile Parser PARSER;

    static {
        // Runs after the DEFAULT_INSTANCE initializer above, so an already constructed instance is
        // registered.
        registerDefaultInstance(CardboardDevice$DeviceParams.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$DeviceParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$DeviceParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        // Decodes with the default instance's layout; fields absent from the bytes keep their
        // initial values and their bits stay clear.
        return (CardboardDevice$DeviceParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private CardboardDevice$DeviceParams() {
    }

    public boolean hasVendor() {
        // Tests the presence bit: after setVendor, bit 0x1 is set and this returns true whatever
        // the string holds.
        return (bitField0_ & 0x1) != 0;
    }

    public String getVendor() {
        return vendor_;
    }

    public boolean hasModel() {
        return (bitField0_ & 0x2) != 0;
    }

    public String getModel() {
        return model_;
    }

    public float getInterLensDistance() {
        return interLensDistance_;
    }

    public float getTrayToLensDistance() {
        return trayToLensDistance_;
    }

    public CardboardDevice$DaydreamInternalParams getDaydreamInternal() {
        // Never returns null: an unset section yields the shared default instance, so callers can
        // read its fields directly.
        return daydreamInternal_ == null ? CardboardDevice$DaydreamInternalParams.DEFAULT_INSTANCE : daydreamInternal_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each enum field name is followed by a verifier that accepts a number only when
                // forNumber maps it, so only 0 passes for either enum here.
                return newMessageInfo(DEFAULT_INSTANCE, "\1\12\0\1\1\12\12\0\2\0\1\10\0\2\10\1\3\1\2\4\1\3\5\44\6\14\4\7\1\5\10\44\11\14\6\12\11\7", new Object[]{"bitField0_", "vendor_", "model_", "screenToLensDistance_", "interLensDistance_", "leftEyeFieldOfViewAngles_", "verticalAlignment_", (EnumVerifier) number -> CardboardDevice$DeviceParams$VerticalAlignmentType.forNumber(number) != null, "trayToLensDistance_", "distortionCoefficients_", "primaryButton_", (EnumVerifier) number -> CardboardDevice$DeviceParams$ButtonType.forNumber(number) != null, "daydreamInternal_"});
            case 3:
                return new CardboardDevice$DeviceParams();
            case 4:
                return new CardboardDevice$DeviceParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as the other messages: one parser is created and
                // published through the volatile field.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$DeviceParams.class) {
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
