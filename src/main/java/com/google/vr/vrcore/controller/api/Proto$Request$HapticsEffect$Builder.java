/*
 * Builder for HapticsEffectRequest messages; each constructor seeds the ProtoBuilder base with
 * HapticsEffectRequest.DEFAULT_INSTANCE, and the public constructor's byte array is not read.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.HapticsEffectRequest;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Proto$Request$HapticsEffect$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Proto$Request$HapticsEffect$Builder() {
        super(HapticsEffectRequest.DEFAULT_INSTANCE);
    }

    public Proto$Request$HapticsEffect$Builder(byte[] unused) {
        super(HapticsEffectRequest.DEFAULT_INSTANCE);
    }
}
