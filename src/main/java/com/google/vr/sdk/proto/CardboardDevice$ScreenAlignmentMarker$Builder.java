/*
 * Fills in a CardboardDevice$ScreenAlignmentMarker through two setters. Each setter calls
 * copyOnWrite, writes one float field of the held message, marks that field present in bitField0_
 * and returns this so calls can chain.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class CardboardDevice$ScreenAlignmentMarker$Builder extends ProtoBuilder {
    CardboardDevice$ScreenAlignmentMarker$Builder() {
        super(CardboardDevice$ScreenAlignmentMarker.DEFAULT_INSTANCE);
    }

    public final CardboardDevice$ScreenAlignmentMarker$Builder setHorizontal(float value) {
        copyOnWrite();
        CardboardDevice$ScreenAlignmentMarker message = (CardboardDevice$ScreenAlignmentMarker) instance;
        message.horizontal_ = value;
        // Bit 0x1 marks horizontal_ as present, so an explicit 0.0f stays distinct from unset.
        // Setting both fields leaves bitField0_ at 0x1 | 0x2 = 0x3.
        message.bitField0_ |= 0x1;
        return this;
    }

    public final CardboardDevice$ScreenAlignmentMarker$Builder setVertical(float value) {
        copyOnWrite();
        CardboardDevice$ScreenAlignmentMarker message = (CardboardDevice$ScreenAlignmentMarker) instance;
        message.vertical_ = value;
        message.bitField0_ |= 0x2;
        return this;
    }
}
