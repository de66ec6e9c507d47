/*
 * Builder for ControllerRequest2 messages; both constructors pass
 * ControllerRequest2.defaultInstance to ProtoBuilder, and the public one does not read its byte
 * array.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.ControllerRequest2;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Proto$Request$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Proto$Request$Builder() {
        super(ControllerRequest2.defaultInstance);
    }

    public Proto$Request$Builder(byte[] unused) {
        super(ControllerRequest2.defaultInstance);
    }
}
