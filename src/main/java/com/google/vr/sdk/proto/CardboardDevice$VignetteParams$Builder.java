/*
 * Fills in a CardboardDevice$VignetteParams. Each setter calls copyOnWrite, writes one field of
 * the held message and sets that field's presence bit: 0x1 for the condition, 0x2 for the value.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class CardboardDevice$VignetteParams$Builder extends ProtoBuilder {
    CardboardDevice$VignetteParams$Builder() {
        super(CardboardDevice$VignetteParams.DEFAULT_INSTANCE);
    }

    public final CardboardDevice$VignetteParams$Builder setCondition(CardboardDevice$VignetteParams$VignetteParamsCondition value) {
        copyOnWrite();
        CardboardDevice$VignetteParams message = (CardboardDevice$VignetteParams) instance;
        // Only the enum's number is stored. A null value throws NullPointerException from this
        // call, after copyOnWrite has already run.
        message.condition_ = value.getNumber();
        message.bitField0_ |= 0x1;
        return this;
    }

    public final CardboardDevice$VignetteParams$Builder setValue(float value) {
        copyOnWrite();
        CardboardDevice$VignetteParams message = (CardboardDevice$VignetteParams) instance;
        message.value_ = value;
        message.bitField0_ |= 0x2;
        return this;
    }
}
