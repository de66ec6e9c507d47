/*
 * Gives a mutable front end for play-area settings: reads go straight to the wrapped instance, and
 * each write calls copyOnWrite() before the message's own mutator, which keeps presence bits in
 * bitField0_ in step, 0x1 for the type and 0x2 for the radial area; the anchor list has no bit.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Preferences$PlayAreaSettings$Builder extends ProtoBuilder implements Preferences$PlayAreaSettingsOrBuilder {
    Preferences$PlayAreaSettings$Builder() {
        super(Preferences$PlayAreaSettings.DEFAULT_INSTANCE);
    }
    @Override
    public final List<String> getAnchorIdsList() {
        // The message hands back its live list, so it is wrapped read-only here; changes must go
        // through the add, set and clear methods below.
        return Collections.unmodifiableList(((Preferences$PlayAreaSettings) instance).getAnchorIdsList());
    }
    @Override
    public final int getAnchorIdsCount() {
        return ((Preferences$PlayAreaSettings) instance).getAnchorIdsCount();
    }
    @Override
    public final String getAnchorIds(int index) {
        return ((Preferences$PlayAreaSettings) instance).getAnchorIds(index);
    }
    /**
     * A null value throws NullPointerException; otherwise the message copies the list into a
     * modifiable one if needed before replacing the entry at index.
     */
    public final Preferences$PlayAreaSettings$Builder setAnchorIds(int index, String value) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).setAnchorIds(index, value);
        return this;
    }
    public final Preferences$PlayAreaSettings$Builder addAnchorIds(String value) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).addAnchorIds(value);
        return this;
    }
    public final Preferences$PlayAreaSettings$Builder addAllAnchorIds(Iterable values) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).addAllAnchorIds(values);
        return this;
    }
    /**
     * Swaps in an empty list rather than emptying the current one, so a list obtained earlier is
     * not changed.
     */
    public final Preferences$PlayAreaSettings$Builder clearAnchorIds() {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).clearAnchorIds();
        return this;
    }
    @Override
    public final boolean hasPlayAreaType() {
        return ((Preferences$PlayAreaSettings) instance).hasPlayAreaType();
    }
    @Override
    public final Preferences$PlayAreaType getPlayAreaType() {
        return ((Preferences$PlayAreaSettings) instance).getPlayAreaType();
    }
    /**
     * Stores value.getNumber() and sets bit 0x1, so a null value fails on that call;
     * getPlayAreaType() maps a number with no matching constant to GVR_PLAY_AREA_TYPE_UNKNOWN.
     */
    public final Preferences$PlayAreaSettings$Builder setPlayAreaType(Preferences$PlayAreaType value) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).setPlayAreaType(value);
        return this;
    }
    public final Preferences$PlayAreaSettings$Builder clearPlayAreaType() {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).clearPlayAreaType();
        return this;
    }
    @Override
    public final boolean hasRadialPlayArea() {
        return ((Preferences$PlayAreaSettings) instance).hasRadialPlayArea();
    }
    @Override
    public final Preferences$RadialPlayAreaSettings getRadialPlayArea() {
        return ((Preferences$PlayAreaSettings) instance).getRadialPlayArea();
    }
    public final Preferences$PlayAreaSettings$Builder setRadialPlayArea(Preferences$RadialPlayAreaSettings value) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).setRadialPlayArea(value);
        return this;
    }
    public final Preferences$PlayAreaSettings$Builder setRadialPlayArea(Preferences$RadialPlayAreaSettings$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).setRadialPlayArea(builderForValue);
        return this;
    }
    /**
     * With no held radial area, or only the default instance, value is adopted as is; otherwise a
     * builder seeded with the held one merges value in and buildPartial() yields the result. Bit
     * 0x2 is set either way.
     */
    public final Preferences$PlayAreaSettings$Builder mergeRadialPlayArea(Preferences$RadialPlayAreaSettings value) {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).mergeRadialPlayArea(value);
        return this;
    }
    /**
     * Nulls the field and clears bit 0x2, after which getRadialPlayArea() returns the default
     * instance, not null.
     */
    public final Preferences$PlayAreaSettings$Builder clearRadialPlayArea() {
        copyOnWrite();
        ((Preferences$PlayAreaSettings) instance).clearRadialPlayArea();
        return this;
    }
}
