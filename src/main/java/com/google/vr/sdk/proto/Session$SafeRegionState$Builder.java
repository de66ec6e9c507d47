/*
 * Builds a safe-region state message with a long counter and an inside flag. Reads go to the
 * wrapped Session$SafeRegionState, and copyOnWrite() runs before each setter or clearer so changes
 * land on the builder's own instance.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Session$SafeRegionState$Builder extends ProtoBuilder implements Session$SafeRegionStateOrBuilder {
    Session$SafeRegionState$Builder() {
        super(Session$SafeRegionState.DEFAULT_INSTANCE);
    }

    public final boolean hasCounter() {
        return ((Session$SafeRegionState) this.instance).hasCounter();
    }

    /**
     * Returns 0 when unset; use hasCounter() to tell that apart from an explicit zero.
     */
    public final long getCounter() {
        return ((Session$SafeRegionState) this.instance).getCounter();
    }

    public final Session$SafeRegionState$Builder setCounter(long j) {
        copyOnWrite();
        ((Session$SafeRegionState) this.instance).setCounter(j);
        return this;
    }

    public final Session$SafeRegionState$Builder clearCounter() {
        copyOnWrite();
        ((Session$SafeRegionState) this.instance).clearCounter();
        return this;
    }

    public final boolean hasInside() {
        return ((Session$SafeRegionState) this.instance).hasInside();
    }

    /**
     * Reads true when never set or after clearInside(), since the instance defaults inside_ to
     * true; use hasInside() to tell an explicit value apart.
     */
    public final boolean getInside() {
        return ((Session$SafeRegionState) this.instance).getInside();
    }

    public final Session$SafeRegionState$Builder setInside(boolean z) {
        copyOnWrite();
        ((Session$SafeRegionState) this.instance).setInside(z);
        return this;
    }

    public final Session$SafeRegionState$Builder clearInside() {
        copyOnWrite();
        ((Session$SafeRegionState) this.instance).clearInside();
        return this;
    }
}
