/*
 * Builds a DeviceParamsList by appending profiles; each add calls copyOnWrite, then the message's
 * addParams, which rejects null.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class CardboardDevice$DeviceParamsList$Builder extends ProtoBuilder {
    CardboardDevice$DeviceParamsList$Builder() {
        super(CardboardDevice$DeviceParamsList.DEFAULT_INSTANCE);
    }

    public final CardboardDevice$DeviceParamsList$Builder addParams(CardboardDevice$DeviceParams value) {
        copyOnWrite();
        ((CardboardDevice$DeviceParamsList) instance).addParams(value);
        return this;
    }
}
