/*
 * Builds a room setup message with a repeated float position list, an optional forward angle and
 * an optional nested play-area settings message. Reads pass straight through to the wrapped
 * Session$RoomSetup instance. Each mutator first calls copyOnWrite() so the change lands on the
 * builder's own instance, then returns this for chaining. Presence of the two optional fields is
 * tracked as bits in the instance's bitField0_.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Session$RoomSetup$Builder extends ProtoBuilder implements Session$RoomSetupOrBuilder {
    Session$RoomSetup$Builder() {
        super(Session$RoomSetup.DEFAULT_INSTANCE);
    }

    /**
     * Wrapped as unmodifiable so callers cannot edit the list without going through the mutators
     * and their copyOnWrite step.
     */
    public final List getPositionList() {
        return Collections.unmodifiableList(((Session$RoomSetup) this.instance).getPositionList());
    }

    public final int getPositionCount() {
        return ((Session$RoomSetup) this.instance).getPositionCount();
    }

    public final float getPosition(int i) {
        return ((Session$RoomSetup) this.instance).getPosition(i);
    }

    /**
     * Replaces an existing element, so i must be below getPositionCount(); use addPosition to grow
     * the list.
     */
    public final Session$RoomSetup$Builder setPosition(int i, float f) {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).setPosition(i, f);
        return this;
    }

    public final Session$RoomSetup$Builder addPosition(float f) {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).addPosition(f);
        return this;
    }

    public final Session$RoomSetup$Builder addAllPosition(Iterable iterable) {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).addAllPosition(iterable);
        return this;
    }

    /**
     * Swaps in a fresh empty list rather than emptying the current one.
     */
    public final Session$RoomSetup$Builder clearPosition() {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).clearPosition();
        return this;
    }

    public final boolean hasForwardAngle() {
        return ((Session$RoomSetup) this.instance).hasForwardAngle();
    }

    /**
     * Returns 0.0f when unset; check hasForwardAngle() to tell that apart from an explicit zero.
     */
    public final float getForwardAngle() {
        return ((Session$RoomSetup) this.instance).getForwardAngle();
    }

    public final Session$RoomSetup$Builder setForwardAngle(float f) {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).setForwardAngle(f);
        return this;
    }

    public final Session$RoomSetup$Builder clearForwardAngle() {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).clearForwardAngle();
        return this;
    }

    public final boolean hasPlayAreaSettings() {
        return ((Session$RoomSetup) this.instance).hasPlayAreaSettings();
    }

    public final Preferences$PlayAreaSettings getPlayAreaSettings() {
        return ((Session$RoomSetup) this.instance).getPlayAreaSettings();
    }

    /**
     * Null throws NullPointerException; the call goes through accessSetPlayAreaSettings because
     * the instance's setter is private.
     */
    public final Session$RoomSetup$Builder setPlayAreaSettings(Preferences$PlayAreaSettings preferences$PlayAreaSettings) {
        copyOnWrite();
        Session$RoomSetup.accessSetPlayAreaSettings((Session$RoomSetup) this.instance, preferences$PlayAreaSettings);
        return this;
    }

    /**
     * Calls build() on the given builder at once and stores the resulting message.
     */
    public final Session$RoomSetup$Builder setPlayAreaSettings(Preferences$PlayAreaSettings$Builder builder) {
        copyOnWrite();
        Session$RoomSetup.accessSetPlayAreaSettings((Session$RoomSetup) this.instance, builder);
        return this;
    }

    /**
     * If nothing is stored yet, or the stored value is the default instance, the argument is kept
     * as is; otherwise its fields are merged over the current value through a temporary builder.
     * Either way the field becomes present, and null throws.
     */
    public final Session$RoomSetup$Builder mergePlayAreaSettings(Preferences$PlayAreaSettings preferences$PlayAreaSettings) {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).mergePlayAreaSettings(preferences$PlayAreaSettings);
        return this;
    }

    /**
     * Afterwards getPlayAreaSettings() returns the default instance rather than null.
     */
    public final Session$RoomSetup$Builder clearPlayAreaSettings() {
        copyOnWrite();
        ((Session$RoomSetup) this.instance).clearPlayAreaSettings();
        return this;
    }
}
