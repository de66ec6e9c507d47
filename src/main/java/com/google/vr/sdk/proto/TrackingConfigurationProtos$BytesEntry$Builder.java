/*
 * Builder for a message with one optional bytes field. The has/get methods read the wrapped
 * instance, and the setters call copyOnWrite() before forwarding.
 */
package com.google.vr.sdk.proto;

import unnamed.ByteString;
import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$BytesEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$BytesEntryOrBuilder {
    TrackingConfigurationProtos$BytesEntry$Builder() {
        super(TrackingConfigurationProtos$BytesEntry.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasValue() {
        return ((TrackingConfigurationProtos$BytesEntry) instance).hasValue();
    }

    @Override
    public final ByteString getValue() {
        return ((TrackingConfigurationProtos$BytesEntry) instance).getValue();
    }

    public final TrackingConfigurationProtos$BytesEntry$Builder setValue(ByteString byteString) {
        // A null argument makes the message throw NullPointerException, after copyOnWrite() has
        // already run.
        copyOnWrite();
        ((TrackingConfigurationProtos$BytesEntry) instance).setValue(byteString);
        return this;
    }

    public final TrackingConfigurationProtos$BytesEntry$Builder clearValue() {
        // This clears the presence bit, so hasValue becomes false, and resets the bytes to the
        // default instance's value.
        copyOnWrite();
        ((TrackingConfigurationProtos$BytesEntry) instance).clearValue();
        return this;
    }
}
