/*
 * Edits a DeviceParams message held in the builder's instance. Every setter calls copyOnWrite
 * first, then writes one field and ORs its presence bit into bitField0_: vendor 0x1, model 0x2,
 * screen-to-lens 0x4, inter-lens 0x8, vertical alignment 0x10, tray-to-lens 0x20, primary button
 * 0x40, Daydream section 0x80. The two float lists have no bit; their add methods copy a read-only
 * list to a modifiable one before appending, and their clear methods swap in an empty list. Each
 * mutator returns this for chaining.
 */
package com.google.vr.sdk.proto;

import unnamed.AbstractMessageLite;
import unnamed.GeneratedMessageLite;
import unnamed.ProtoBuilder;

public final class CardboardDevice$DeviceParams$Builder extends ProtoBuilder {
    CardboardDevice$DeviceParams$Builder() {
        super(CardboardDevice$DeviceParams.DEFAULT_INSTANCE);
    }

    public final CardboardDevice$DeviceParams$Builder setVendor(String value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // A null vendor throws NullPointerException here, after copyOnWrite but before the field
        // or its bit changes.
        value.getClass();
        message.vendor_ = value;
        message.bitField0_ |= 0x1;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setModel(String value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // Same null rule as setVendor.
        value.getClass();
        message.model_ = value;
        message.bitField0_ |= 0x2;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setScreenToLensDistance(float value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        message.screenToLensDistance_ = value;
        message.bitField0_ |= 0x4;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setInterLensDistance(float value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        message.interLensDistance_ = value;
        message.bitField0_ |= 0x8;
        return this;
    }

    /**
     * Replaces the list with an empty one rather than clearing it in place.
     */
    public final CardboardDevice$DeviceParams$Builder clearLeftEyeFieldOfViewAngles() {
        copyOnWrite();
        ((CardboardDevice$DeviceParams) instance).leftEyeFieldOfViewAngles_ = GeneratedMessageLite.emptyFloatList();
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder addAllLeftEyeFieldOfViewAngles(Iterable<Float> values) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // The list starts as the shared empty list, which is read-only, so the first add makes a
        // modifiable copy and later adds reuse it.
        if (!message.leftEyeFieldOfViewAngles_.isModifiable()) {
            message.leftEyeFieldOfViewAngles_ = GeneratedMessageLite.mutableCopy(message.leftEyeFieldOfViewAngles_);
        }
        // Appends after any existing angles; for example, adding [40, 40] to [45] gives [45, 40,
        // 40]. Call clearLeftEyeFieldOfViewAngles first to replace them.
        AbstractMessageLite.addAll(values, message.leftEyeFieldOfViewAngles_);
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setVerticalAlignment(CardboardDevice$DeviceParams$VerticalAlignmentType value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // Stores the enum's wire number, so BOTTOM is kept as 0; a null value throws
        // NullPointerException at getNumber.
        message.verticalAlignment_ = value.getNumber();
        message.bitField0_ |= 0x10;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setTrayToLensDistance(float value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        message.trayToLensDistance_ = value;
        message.bitField0_ |= 0x20;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder clearDistortionCoefficients() {
        copyOnWrite();
        ((CardboardDevice$DeviceParams) instance).distortionCoefficients_ = GeneratedMessageLite.emptyFloatList();
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder addAllDistortionCoefficients(Iterable<Float> values) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        if (!message.distortionCoefficients_.isModifiable()) {
            message.distortionCoefficients_ = GeneratedMessageLite.mutableCopy(message.distortionCoefficients_);
        }
        // Appends like addAllLeftEyeFieldOfViewAngles; clear first to replace the coefficients.
        AbstractMessageLite.addAll(values, message.distortionCoefficients_);
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setPrimaryButton(CardboardDevice$DeviceParams$ButtonType value) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // Stored as the number from getNumber, NONE being 0.
        message.primaryButton_ = value.getNumber();
        message.bitField0_ |= 0x40;
        return this;
    }

    public final CardboardDevice$DeviceParams$Builder setDaydreamInternal(CardboardDevice$DaydreamInternalParams$Builder builderForValue) {
        copyOnWrite();
        CardboardDevice$DeviceParams message = (CardboardDevice$DeviceParams) instance;
        // Stores the message built from the builder at this point; a null builder throws
        // NullPointerException.
        message.daydreamInternal_ = builderForValue.build();
        message.bitField0_ |= 0x80;
        return this;
    }

    public final CardboardDevice$DaydreamInternalParams getDaydreamInternal() {
        // Reads through to the message, so an unset section yields the default instance, never
        // null.
        return ((CardboardDevice$DeviceParams) instance).getDaydreamInternal();
    }
}
