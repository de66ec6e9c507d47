/*
 * Mutable builder for IntEntry, holding a working message that starts from IntEntry's default
 * instance. The getters delegate straight to that message. setValue, addValue, addAllValue and
 * clearValue each call copyOnWrite before changing it, then return the builder for chaining.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$IntEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$IntEntryOrBuilder {
    TrackingConfigurationProtos$IntEntry$Builder() {
        super(TrackingConfigurationProtos$IntEntry.DEFAULT_INSTANCE);
    }

    @Override
    public final List<Integer> getValueList() {
        // Wrapped so that a caller cannot change the message's backing IntList without going
        // through copyOnWrite.
        return Collections.unmodifiableList(((TrackingConfigurationProtos$IntEntry) this.instance).getValueList());
    }

    @Override
    public final int getValueCount() {
        return ((TrackingConfigurationProtos$IntEntry) this.instance).getValueCount();
    }

    @Override
    public final int getValue(int index) {
        return ((TrackingConfigurationProtos$IntEntry) this.instance).getValue(index);
    }

    public final TrackingConfigurationProtos$IntEntry$Builder setValue(int index, int value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$IntEntry) this.instance).setValue(index, value);
        return this;
    }

    public final TrackingConfigurationProtos$IntEntry$Builder addValue(int value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$IntEntry) this.instance).addValue(value);
        return this;
    }

    /**
     * Before appending, the message replaces an unmodifiable list with a mutable copy, so this
     * also works on a fresh builder.
     */
    public final TrackingConfigurationProtos$IntEntry$Builder addAllValue(Iterable<? extends Integer> iterable) {
        copyOnWrite();
        ((TrackingConfigurationProtos$IntEntry) this.instance).addAllValue(iterable);
        return this;
    }

    /**
     * Leaves the list empty rather than null, so getValueCount then returns 0.
     */
    public final TrackingConfigurationProtos$IntEntry$Builder clearValue() {
        copyOnWrite();
        ((TrackingConfigurationProtos$IntEntry) this.instance).clearValue();
        return this;
    }
}
