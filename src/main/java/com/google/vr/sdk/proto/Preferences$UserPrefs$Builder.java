/*
 * Mutable builder for the user-preferences message that holds a handedness enum, a nested
 * developer-prefs message and a repeated list of runtime features. Every getter reads straight
 * from the wrapped message instance. Every mutator first calls copyOnWrite, then forwards to the
 * message's package-private method, then returns this so calls chain. The builder starts from the
 * shared default instance, so copyOnWrite must come before each change.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Preferences$UserPrefs$Builder extends ProtoBuilder implements Preferences$UserPrefsOrBuilder {
    /**
     * Package-private; callers get one from the message's newBuilder factories or its
     * dynamicMethod builder case.
     */
    Preferences$UserPrefs$Builder() {
        super(Preferences$UserPrefs.DEFAULT_INSTANCE);
    }
    @Override
    public final boolean hasControllerHandedness() {
        return ((Preferences$UserPrefs) instance).hasControllerHandedness();
    }
    @Override
    public final Preferences$UserPrefs$Handedness getControllerHandedness() {
        return ((Preferences$UserPrefs) instance).getControllerHandedness();
    }
    /**
     * The message stores value.getNumber() and sets presence bit 0x1, so a null value throws
     * NullPointerException.
     */
    public final Preferences$UserPrefs$Builder setControllerHandedness(Preferences$UserPrefs$Handedness value) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).setControllerHandedness(value);
        return this;
    }
    /**
     * Clears bit 0x1 and stores 0, so hasControllerHandedness turns false and the getter falls
     * back to RIGHT_HANDED.
     */
    public final Preferences$UserPrefs$Builder clearControllerHandedness() {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).clearControllerHandedness();
        return this;
    }
    @Override
    public final boolean hasDeveloperPrefs() {
        return ((Preferences$UserPrefs) instance).hasDeveloperPrefs();
    }
    @Override
    public final Preferences$DeveloperPrefs getDeveloperPrefs() {
        return ((Preferences$UserPrefs) instance).getDeveloperPrefs();
    }
    /**
     * Null throws NullPointerException; otherwise any stored nested message is replaced and bit
     * 0x2 is set.
     */
    public final Preferences$UserPrefs$Builder setDeveloperPrefs(Preferences$DeveloperPrefs value) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).setDeveloperPrefs(value);
        return this;
    }
    /**
     * Stores the result of builderForValue.build() and sets bit 0x2; a null builder throws when
     * build is called.
     */
    public final Preferences$UserPrefs$Builder setDeveloperPrefs(Preferences$DeveloperPrefs$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).setDeveloperPrefs(builderForValue);
        return this;
    }
    /**
     * If a non-default nested message is already stored, the message merges value into a copy of
     * it through newBuilder(...).mergeFrom(value).buildPartial(). If none is stored, or the stored
     * one is the default instance, value simply replaces it. Null throws.
     */
    public final Preferences$UserPrefs$Builder mergeDeveloperPrefs(Preferences$DeveloperPrefs value) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).mergeDeveloperPrefs(value);
        return this;
    }
    /**
     * Stores null and clears bit 0x2, so getDeveloperPrefs returns the default instance again.
     */
    public final Preferences$UserPrefs$Builder clearDeveloperPrefs() {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).clearDeveloperPrefs();
        return this;
    }
    @Override
    public final List<Preferences$RuntimeFeature> getRuntimeFeaturesList() {
        // Wrapped as unmodifiable so callers cannot edit the list and bypass copyOnWrite; use the
        // add, set and remove methods instead.
        return Collections.unmodifiableList(((Preferences$UserPrefs) instance).getRuntimeFeaturesList());
    }
    @Override
    public final int getRuntimeFeaturesCount() {
        return ((Preferences$UserPrefs) instance).getRuntimeFeaturesCount();
    }
    @Override
    public final Preferences$RuntimeFeature getRuntimeFeatures(int index) {
        return ((Preferences$UserPrefs) instance).getRuntimeFeatures(index);
    }
    public final Preferences$UserPrefs$Builder setRuntimeFeatures(int index, Preferences$RuntimeFeature value) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).setRuntimeFeatures(index, value);
        return this;
    }
    /**
     * Appends; null throws NullPointerException, and an unmodifiable list is first replaced by a
     * mutable copy.
     */
    public final Preferences$UserPrefs$Builder addRuntimeFeatures(Preferences$RuntimeFeature value) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).addRuntimeFeatures(value);
        return this;
    }
    public final Preferences$UserPrefs$Builder addRuntimeFeatures(Preferences$RuntimeFeature$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).addRuntimeFeatures(builderForValue);
        return this;
    }
    /**
     * Makes the list mutable, then appends every element through AbstractMessageLite.addAll; the
     * raw Iterable means element types are not checked at compile time.
     */
    public final Preferences$UserPrefs$Builder addAllRuntimeFeatures(Iterable values) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).addAllRuntimeFeatures(values);
        return this;
    }
    /**
     * Swaps in an empty list instead of clearing the current list in place.
     */
    public final Preferences$UserPrefs$Builder clearRuntimeFeatures() {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).clearRuntimeFeatures();
        return this;
    }
    /**
     * Shifts later features down by one; removing index 1 from [a, b, c] leaves [a, c].
     */
    public final Preferences$UserPrefs$Builder removeRuntimeFeatures(int index) {
        copyOnWrite();
        ((Preferences$UserPrefs) instance).removeRuntimeFeatures(index);
        return this;
    }
}
