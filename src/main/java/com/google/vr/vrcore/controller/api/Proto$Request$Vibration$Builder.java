/*
 * Builder for VibrationRequest messages; both constructors hand VibrationRequest.defaultInstance
 * to the ProtoBuilder base, and the public one does not read its byte array.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;
import unnamed.VibrationRequest;

public final class Proto$Request$Vibration$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Proto$Request$Vibration$Builder() {
        super(VibrationRequest.defaultInstance);
    }

    public Proto$Request$Vibration$Builder(byte[] unused) {
        super(VibrationRequest.defaultInstance);
    }
}
