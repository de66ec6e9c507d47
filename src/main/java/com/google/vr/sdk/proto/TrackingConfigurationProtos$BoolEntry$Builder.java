/*
 * Builder for a message holding a list of booleans. Reads go straight to the wrapped instance.
 * Every setter first calls copyOnWrite(), then forwards to the message's own package-private
 * mutator and returns this for chaining.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$BoolEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$BoolEntryOrBuilder {
    TrackingConfigurationProtos$BoolEntry$Builder() {
        super(TrackingConfigurationProtos$BoolEntry.DEFAULT_INSTANCE);
    }
    @Override
    public final List getValueList() {
        // The list is wrapped in an unmodifiable view, so callers cannot edit it except through
        // the setters and their copyOnWrite() step.
        return Collections.unmodifiableList(((TrackingConfigurationProtos$BoolEntry) instance).getValueList());
    }
    @Override
    public final int getValueCount() {
        return ((TrackingConfigurationProtos$BoolEntry) instance).getValueCount();
    }
    @Override
    public final boolean getValue(int i) {
        return ((TrackingConfigurationProtos$BoolEntry) instance).getValue(i);
    }

    public final TrackingConfigurationProtos$BoolEntry$Builder setValue(int i, boolean z) {
        // Before writing at index i, the message's setValue swaps an unmodifiable list for a
        // mutable copy.
        copyOnWrite();
        ((TrackingConfigurationProtos$BoolEntry) instance).setValue(i, z);
        return this;
    }

    public final TrackingConfigurationProtos$BoolEntry$Builder addValue(boolean z) {
        copyOnWrite();
        ((TrackingConfigurationProtos$BoolEntry) instance).addValue(z);
        return this;
    }


    public final TrackingConfigurationProtos$BoolEntry$Builder addAllValue(Iterable iterable) {
        copyOnWrite();
        ((TrackingConfigurationProtos$BoolEntry) instance).addAllValue(iterable);
        return this;
    }

    public final TrackingConfigurationProtos$BoolEntry$Builder clearValue() {
        // This puts a fresh empty list in place rather than clearing the old list.
        copyOnWrite();
        ((TrackingConfigurationProtos$BoolEntry) instance).clearValue();
        return this;
    }
}
