/*
 * Lets callers assemble frame-reuse monitoring settings step by step: each getter and has* check
 * reads the wrapped instance, and each set* or clear* calls copyOnWrite() and then the message's
 * package-private mutator, returning this so calls chain. The message records presence per field
 * in bitField0_, one bit each from 0x1 up to 0x20 in declaration order, so has* reports whether a
 * value was set even when it equals zero.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Preferences$FrameReuseMonitoringParams$Builder extends ProtoBuilder implements Preferences$FrameReuseMonitoringParamsOrBuilder {
    /**
     * Seeded with the shared DEFAULT_INSTANCE, which is why every mutator below runs copyOnWrite()
     * before writing to instance; the constructor is package-private, so instances come from
     * newBuilder() or the message's dynamicMethod.
     */
    Preferences$FrameReuseMonitoringParams$Builder() {
        super(Preferences$FrameReuseMonitoringParams.DEFAULT_INSTANCE);
    }
    @Override
    public final boolean hasFrameWindowMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasFrameWindowMs();
    }
    @Override
    public final long getFrameWindowMs() {
        // Returns the stored long even when unset, in which case it is 0; use hasFrameWindowMs()
        // to tell an unset field from an explicit 0.
        return ((Preferences$FrameReuseMonitoringParams) instance).getFrameWindowMs();
    }
    /**
     * For example, setFrameWindowMs(500) stores 500 and ORs 0x1 into bitField0_, so
     * hasFrameWindowMs() turns true; the value is stored with no range check.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder setFrameWindowMs(long value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setFrameWindowMs(value);
        return this;
    }
    /**
     * Masks bit 0x1 off and stores 0L, so both has and get read as if the field had never been
     * set.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder clearFrameWindowMs() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearFrameWindowMs();
        return this;
    }
    @Override
    public final boolean hasFailureProportion() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasFailureProportion();
    }
    @Override
    public final float getFailureProportion() {
        return ((Preferences$FrameReuseMonitoringParams) instance).getFailureProportion();
    }
    /**
     * Stores the float unchanged and sets bit 0x2; the recovery proportion below works the same
     * way with bit 0x4.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder setFailureProportion(float value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setFailureProportion(value);
        return this;
    }
    public final Preferences$FrameReuseMonitoringParams$Builder clearFailureProportion() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearFailureProportion();
        return this;
    }
    @Override
    public final boolean hasRecoveryProportion() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasRecoveryProportion();
    }
    @Override
    public final float getRecoveryProportion() {
        return ((Preferences$FrameReuseMonitoringParams) instance).getRecoveryProportion();
    }
    public final Preferences$FrameReuseMonitoringParams$Builder setRecoveryProportion(float value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setRecoveryProportion(value);
        return this;
    }
    public final Preferences$FrameReuseMonitoringParams$Builder clearRecoveryProportion() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearRecoveryProportion();
        return this;
    }
    @Override
    public final boolean hasFadeInDurationMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasFadeInDurationMs();
    }
    @Override
    public final long getFadeInDurationMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).getFadeInDurationMs();
    }
    /**
     * Fade-in and fade-out durations use bits 0x8 and 0x10; clearing either resets its value to
     * 0L.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder setFadeInDurationMs(long value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setFadeInDurationMs(value);
        return this;
    }
    public final Preferences$FrameReuseMonitoringParams$Builder clearFadeInDurationMs() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearFadeInDurationMs();
        return this;
    }
    @Override
    public final boolean hasFadeOutDurationMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasFadeOutDurationMs();
    }
    @Override
    public final long getFadeOutDurationMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).getFadeOutDurationMs();
    }
    public final Preferences$FrameReuseMonitoringParams$Builder setFadeOutDurationMs(long value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setFadeOutDurationMs(value);
        return this;
    }
    public final Preferences$FrameReuseMonitoringParams$Builder clearFadeOutDurationMs() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearFadeOutDurationMs();
        return this;
    }
    @Override
    public final boolean hasPromptUserToKillDelayMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).hasPromptUserToKillDelayMs();
    }
    @Override
    public final long getPromptUserToKillDelayMs() {
        return ((Preferences$FrameReuseMonitoringParams) instance).getPromptUserToKillDelayMs();
    }
    /**
     * Sets bit 0x20, the highest of the six presence bits.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder setPromptUserToKillDelayMs(long value) {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).setPromptUserToKillDelayMs(value);
        return this;
    }
    /**
     * Clears bit 0x20 and zeroes the delay; like every clear* here it leaves the other five fields
     * and their bits untouched.
     */
    public final Preferences$FrameReuseMonitoringParams$Builder clearPromptUserToKillDelayMs() {
        copyOnWrite();
        ((Preferences$FrameReuseMonitoringParams) instance).clearPromptUserToKillDelayMs();
        return this;
    }
}
