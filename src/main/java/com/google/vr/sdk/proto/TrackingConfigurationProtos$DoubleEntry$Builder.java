/*
 * Builds a DoubleEntry, a repeated list of doubles, by reading straight from the wrapped instance
 * and sending every change to it. Each mutator calls copyOnWrite first and returns this, so calls
 * can be chained.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$DoubleEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$DoubleEntryOrBuilder {
    TrackingConfigurationProtos$DoubleEntry$Builder() {
        super(TrackingConfigurationProtos$DoubleEntry.DEFAULT_INSTANCE);
    }

    public final List getValueList() {
        // The list is wrapped as unmodifiable so callers cannot change the builder's state by
        // editing it.
        return Collections.unmodifiableList(((TrackingConfigurationProtos$DoubleEntry) this.instance).getValueList());
    }

    public final int getValueCount() {
        return ((TrackingConfigurationProtos$DoubleEntry)this.instance).getValueCount();
    }

    public final double getValue(int index) {
        return ((TrackingConfigurationProtos$DoubleEntry)this.instance).getValue(index);
    }

    public final TrackingConfigurationProtos$DoubleEntry$Builder setValue(int index, double value) {
        // This must come before the delegate call, because in protobuf lite it first copies the
        // instance if that instance may be shared.
        copyOnWrite();
        ((TrackingConfigurationProtos$DoubleEntry)this.instance).setValue(index, value);
        return this;
    }

    public final TrackingConfigurationProtos$DoubleEntry$Builder addValue(double value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$DoubleEntry)this.instance).addValue(value);
        return this;
    }

    public final TrackingConfigurationProtos$DoubleEntry$Builder addAllValue(Iterable values) {
        copyOnWrite();
        ((TrackingConfigurationProtos$DoubleEntry)this.instance).addAllValue(values);
        return this;
    }

    public final TrackingConfigurationProtos$DoubleEntry$Builder clearValue() {
        copyOnWrite();
        ((TrackingConfigurationProtos$DoubleEntry)this.instance).clearValue();
        return this;
    }
}
