/*
 * Builds a tracking-configuration message by changing the single message object held in the
 * inherited instance field, which starts from the default instance passed to the superclass. Read
 * methods cast instance and forward to the message's getters. Every mutator first calls
 * copyOnWrite(), then changes the message, and returns this for chaining. The changes go through
 * the message's package-level static access helpers, which call its private setters, or through
 * its package-private merge, clear, add-all and remove methods. The message holds two single map
 * fields, tracking and headset, and one repeated list of controller maps.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$TrackingConfigurationInternal$Builder extends ProtoBuilder implements TrackingConfigurationProtos$TrackingConfigurationInternalOrBuilder {
    /**
     * Package-private; the message's dynamicMethod creates builders this way, and passing
     * DEFAULT_INSTANCE means a new builder starts with no field set.
     */
    TrackingConfigurationProtos$TrackingConfigurationInternal$Builder() {
        super(TrackingConfigurationProtos$TrackingConfigurationInternal.DEFAULT_INSTANCE);
    }

    /**
     * Reports the presence bit (value 1 in bitField0_), not whether the stored reference is
     * non-null.
     */
    @Override
    public final boolean hasTrackingProperties() {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).hasTrackingProperties();
    }
    /**
     * Never returns null: when the field is unset the message substitutes the ConfigurationMap
     * default instance, so use hasTrackingProperties to tell an unset field from an empty one.
     */
    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getTrackingProperties() {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).getTrackingProperties();
    }
    /**
     * A null value throws NullPointerException, checked in the message's setter; otherwise the
     * value is stored as given and bit 1 is set.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setTrackingProperties(TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$100((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, value);
        return this;
    }
    /**
     * Stores the result of builderForValue.build() and sets bit 1; there is no explicit null
     * check, so a null builder fails on the build() call.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setTrackingProperties(TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$200((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, builderForValue);
        return this;
    }
    /**
     * If the field holds a non-default map, value is merged into it via
     * ConfigurationMap.newBuilder(current).mergeFrom(value).buildPartial(); if the field is null
     * or the default instance, value simply replaces it. A null value throws NullPointerException,
     * and otherwise bit 1 ends set.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder mergeTrackingProperties(TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).mergeTrackingProperties(value);
        return this;
    }
    /**
     * Sets the field to null and clears bit 1, so the getter falls back to the default map; for
     * example, with both maps set bitField0_ is 3, and after this call it is 2.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder clearTrackingProperties() {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).clearTrackingProperties();
        return this;
    }

    /**
     * Uses bit value 2 of bitField0_, which is independent of the tracking bit.
     */
    @Override
    public final boolean hasHeadsetProperties() {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).hasHeadsetProperties();
    }
    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getHeadsetProperties() {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).getHeadsetProperties();
    }
    /**
     * Follows the same rules as setTrackingProperties: a null value throws NullPointerException,
     * and otherwise bit 2 is set.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$500((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, value);
        return this;
    }
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$600((TrackingConfigurationProtos$TrackingConfigurationInternal)
                instance, builderForValue);
        return this;
    }
    /**
     * Merges into an existing non-default map and otherwise replaces it; bit 2 ends set.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder mergeHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).mergeHeadsetProperties(value);
        return this;
    }
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder clearHeadsetProperties() {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).clearHeadsetProperties();
        return this;
    }

    /**
     * Wraps the message's list in Collections.unmodifiableList so callers can't change it through
     * this result; the message's own getter returns the raw list.
     */
    @Override
    public final List getControllerPropertiesList() {
        return Collections.unmodifiableList(
                ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).getControllerPropertiesList());
    }

    @Override
    public final int getControllerPropertiesCount() {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).getControllerPropertiesCount();
    }

    /**
     * There is no bounds check here; the index goes straight to the list's get.
     */
    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getControllerProperties(int index) {
        return ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).getControllerProperties(index);
    }

    /**
     * Replaces the element at index. The message first swaps in a mutable copy if the current list
     * isn't modifiable, then calls set; a null value throws NullPointerException before the list
     * is touched.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setControllerProperties(int index, TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$900((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, index, value);
        return this;
    }
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder setControllerProperties(int index, TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$1000((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, index, builderForValue);
        return this;
    }
    /**
     * Appends at the end. The index overloads insert instead and shift later elements right:
     * adding at index 0 to a list of 2 gives 3 elements, with the old first element now at 1.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder addControllerProperties(TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$1100((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, value);
        return this;
    }
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder addControllerProperties(int index, TrackingConfigurationProtos$ConfigurationMap value) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$1200((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, index, value);
        return this;
    }
    /**
     * The builder overloads store builderForValue.build() with no null check on the builder
     * itself.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder addControllerProperties(TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$1300((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, builderForValue);
        return this;
    }
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder addControllerProperties(int index, TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
        copyOnWrite();
        TrackingConfigurationProtos$TrackingConfigurationInternal.access$1400((TrackingConfigurationProtos$TrackingConfigurationInternal) instance, index, builderForValue);
        return this;
    }
    /**
     * Makes the list mutable, then hands values to AbstractMessageLite.addAll to append them.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder addAllControllerProperties(
            Iterable values) {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).addAllControllerProperties(values);
        return this;
    }
    /**
     * Replaces the list with a fresh empty one rather than emptying the current list, so no
     * mutable copy is made first.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder clearControllerProperties() {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).clearControllerProperties();
        return this;
    }
    /**
     * Makes the list mutable, then removes the element at index; later elements move down one
     * place.
     */
    public final TrackingConfigurationProtos$TrackingConfigurationInternal$Builder removeControllerProperties(int index) {
        copyOnWrite();
        ((TrackingConfigurationProtos$TrackingConfigurationInternal) instance).removeControllerProperties(index);
        return this;
    }
}
