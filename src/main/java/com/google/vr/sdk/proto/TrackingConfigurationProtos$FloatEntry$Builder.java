/*
 * Builds FloatEntry messages around a working instance that starts as FloatEntry's default
 * instance. The getters read that instance directly. Each mutator first calls copyOnWrite, then
 * forwards to the message's package-private method of the same name, and returns this so that
 * calls can be chained. All reads and writes go through that one wrapped instance.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$FloatEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$FloatEntryOrBuilder {
    TrackingConfigurationProtos$FloatEntry$Builder() {
        super(TrackingConfigurationProtos$FloatEntry.DEFAULT_INSTANCE);
    }

    @Override
    public final List<Float> getValueList() {
        // The message hands out its own backing list, so the list is wrapped unmodifiable here;
        // edits must then go through the mutators and copyOnWrite.
        return Collections.unmodifiableList(((TrackingConfigurationProtos$FloatEntry) this.instance).getValueList());
    }

    @Override
    public final int getValueCount() {
        return ((TrackingConfigurationProtos$FloatEntry) this.instance).getValueCount();
    }

    @Override
    public final float getValue(int index) {
        return ((TrackingConfigurationProtos$FloatEntry) this.instance).getValue(index);
    }

    public final TrackingConfigurationProtos$FloatEntry$Builder setValue(int index, float value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$FloatEntry) this.instance).setValue(index, value);
        return this;
    }

    public final TrackingConfigurationProtos$FloatEntry$Builder addValue(float value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$FloatEntry) this.instance).addValue(value);
        return this;
    }

    public final TrackingConfigurationProtos$FloatEntry$Builder addAllValue(Iterable<? extends Float> iterable) {
        copyOnWrite();
        ((TrackingConfigurationProtos$FloatEntry) this.instance).addAllValue(iterable);
        return this;
    }

    /**
     * The message swaps in the empty list rather than clearing the current one in place.
     */
    public final TrackingConfigurationProtos$FloatEntry$Builder clearValue() {
        copyOnWrite();
        ((TrackingConfigurationProtos$FloatEntry) this.instance).clearValue();
        return this;
    }
}
