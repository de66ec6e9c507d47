/*
 * Edits a radial play-area message by delegation: reads go straight to the wrapped instance, and
 * each setter or clear first calls copyOnWrite, then mutates, then returns this for chaining.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Preferences$RadialPlayAreaSettings$Builder extends ProtoBuilder implements Preferences$RadialPlayAreaSettingsOrBuilder {
    Preferences$RadialPlayAreaSettings$Builder() {
        super(Preferences$RadialPlayAreaSettings.DEFAULT_INSTANCE);
    }
    @Override
    public final boolean hasRadius() {
        return ((Preferences$RadialPlayAreaSettings) instance).hasRadius();
    }
    @Override
    public final float getRadius() {
        return ((Preferences$RadialPlayAreaSettings) instance).getRadius();
    }
    /**
     * After this call hasRadius is true even for 0F, because the message sets presence bit 0x1
     * along with the value.
     */
    public final Preferences$RadialPlayAreaSettings$Builder setRadius(float value) {
        copyOnWrite();
        ((Preferences$RadialPlayAreaSettings) instance).setRadius(value);
        return this;
    }
    /**
     * Resets presence and stores 0F, so getRadius then returns 0F and hasRadius returns false.
     */
    public final Preferences$RadialPlayAreaSettings$Builder clearRadius() {
        copyOnWrite();
        ((Preferences$RadialPlayAreaSettings) instance).clearRadius();
        return this;
    }
}
