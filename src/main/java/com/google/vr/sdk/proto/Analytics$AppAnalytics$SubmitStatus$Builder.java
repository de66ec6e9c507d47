/*
 * Builder for a submit-status record (a timestamp and a GPU-blocked flag): getters forward to the
 * wrapped message, and setters and clears call copyOnWrite before changing it, then return the
 * builder so calls chain.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Analytics$AppAnalytics$SubmitStatus$Builder extends ProtoBuilder implements Analytics$AppAnalytics$SubmitStatusOrBuilder {
    Analytics$AppAnalytics$SubmitStatus$Builder() {
        super(Analytics$AppAnalytics$SubmitStatus.DEFAULT_INSTANCE);
    }
    @Override
    public final boolean hasTimestampNanoseconds() {
        return ((Analytics$AppAnalytics$SubmitStatus) instance).hasTimestampNanoseconds();
    }
    @Override
    public final long getTimestampNanoseconds() {
        return ((Analytics$AppAnalytics$SubmitStatus) instance).getTimestampNanoseconds();
    }
    public final Analytics$AppAnalytics$SubmitStatus$Builder setTimestampNanoseconds(long value) {
        // Every setter and clear here calls copyOnWrite before touching instance; a new mutator
        // must keep that order.
        copyOnWrite();
        ((Analytics$AppAnalytics$SubmitStatus) instance).setTimestampNanoseconds(value);
        return this;
    }
    public final Analytics$AppAnalytics$SubmitStatus$Builder clearTimestampNanoseconds() {
        // Clearing drops the presence bit and resets the timestamp to 0, so
        // hasTimestampNanoseconds then reads false.
        copyOnWrite();
        ((Analytics$AppAnalytics$SubmitStatus) instance).clearTimestampNanoseconds();
        return this;
    }
    @Override
    public final boolean hasWasBlockedOnGpu() {
        return ((Analytics$AppAnalytics$SubmitStatus) instance).hasWasBlockedOnGpu();
    }
    @Override
    public final boolean getWasBlockedOnGpu() {
        // Reads false both when unset and when set to false; hasWasBlockedOnGpu tells the two
        // apart.
        return ((Analytics$AppAnalytics$SubmitStatus) instance).getWasBlockedOnGpu();
    }
    /**
     * Setting false still marks the field present.
     */
    public final Analytics$AppAnalytics$SubmitStatus$Builder setWasBlockedOnGpu(boolean value) {
        copyOnWrite();
        ((Analytics$AppAnalytics$SubmitStatus) instance).setWasBlockedOnGpu(value);
        return this;
    }
    public final Analytics$AppAnalytics$SubmitStatus$Builder clearWasBlockedOnGpu() {
        copyOnWrite();
        ((Analytics$AppAnalytics$SubmitStatus) instance).clearWasBlockedOnGpu();
        return this;
    }
}
