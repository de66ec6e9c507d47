/*
 * Builds a runtime feature entry that holds an int id and a boolean enabled flag. Getters read the
 * wrapped instance, and each setter calls copyOnWrite before delegating and returns this for
 * chaining.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Preferences$RuntimeFeature$Builder extends ProtoBuilder implements Preferences$RuntimeFeatureOrBuilder {
    Preferences$RuntimeFeature$Builder() {
        super(Preferences$RuntimeFeature.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasId() {
        return ((Preferences$RuntimeFeature) instance).hasId();
    }

    @Override
    public final int getId() {
        return ((Preferences$RuntimeFeature) instance).getId();
    }

    /**
     * copyOnWrite must run before the write so the change lands on the builder's own copy, not on
     * the default instance passed to the constructor.
     */
    public final Preferences$RuntimeFeature$Builder setId(int value) {
        copyOnWrite();
        ((Preferences$RuntimeFeature) instance).setId(value);
        return this;
    }

    @Override
    public final boolean hasEnabled() {
        return ((Preferences$RuntimeFeature) instance).hasEnabled();
    }

    @Override
    public final boolean getEnabled() {
        return ((Preferences$RuntimeFeature) instance).getEnabled();
    }

    public final Preferences$RuntimeFeature$Builder setEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$RuntimeFeature) instance).setEnabled(value);
        return this;
    }
}
