/*
 * Builds a Session$TrackerState message by forwarding every read and write to the instance held in
 * the inherited this.instance field, which starts as Session$TrackerState.DEFAULT_INSTANCE. The
 * fields are of two shapes: repeated numeric fields get list, count, indexed get, set, add, addAll
 * and clear methods, while singular fields get has, get, set and clear methods. Every mutating
 * method calls copyOnWrite() before it touches the instance, and read methods never call it.
 * Mutators return the builder itself so calls can be chained.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

/**
 * Holds no state of its own; all data lives in the inherited instance, so anything read here
 * reflects the writes made so far through this same builder.
 */
public final class Session$TrackerState$Builder extends ProtoBuilder implements Session$TrackerStateOrBuilder {
    /**
     * The constructor is package-private, so builders can only be created from code in
     * com.google.vr.sdk.proto, and each one starts from the shared default message rather than an
     * empty object of its own.
     */
    Session$TrackerState$Builder() {
        super(Session$TrackerState.DEFAULT_INSTANCE);
    }

    /**
     * Wraps the instance's list in Collections.unmodifiableList, so callers get a read-only view:
     * add, set or remove on it throws UnsupportedOperationException, and edits must go through the
     * builder methods below, which run copyOnWrite() first.
     */
    public final List getQList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getQList());
    }

    public final int getQCount() {
        return ((Session$TrackerState) this.instance).getQCount();
    }

    /**
     * Pure delegation: the index goes straight to the instance with no bounds check here, so
     * out-of-range behaviour is whatever Session$TrackerState.getQ does.
     */
    public final double getQ(int index) {
        return ((Session$TrackerState) this.instance).getQ(index);
    }

    /**
     * Fixed order for every mutator in this class: copyOnWrite() runs first, then the instance is
     * changed, then this is returned. Skipping copyOnWrite() would let a write reach
     * this.instance, which begins as the shared DEFAULT_INSTANCE, without the preparation
     * ProtoBuilder performs.
     */
    public final Session$TrackerState$Builder setQ(int index, double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setQ(index, value);
        return this;
    }

    /**
     * Returns the same builder, so calls chain, e.g. addQ(a).addQ(b).setTimeSinceEpochSeconds(t)
     * runs three delegated writes on one instance.
     */
    public final Session$TrackerState$Builder addQ(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addQ(value);
        return this;
    }

    /**
     * Takes a raw Iterable, so the element type is not checked at compile time; the values are
     * handed to the instance unchanged.
     */
    public final Session$TrackerState$Builder addAllQ(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllQ(values);
        return this;
    }

    /**
     * copyOnWrite() runs even though this only removes data, because clearing is still a write to
     * the instance.
     */
    public final Session$TrackerState$Builder clearQ() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearQ();
        return this;
    }

    /**
     * Singular fields pair has with get, so a caller can tell a field that was never set from one
     * set to the value get returns by default.
     */
    public final boolean hasTimeSinceEpochSeconds() {
        return ((Session$TrackerState) this.instance).hasTimeSinceEpochSeconds();
    }

    public final long getTimeSinceEpochSeconds() {
        return ((Session$TrackerState) this.instance).getTimeSinceEpochSeconds();
    }

    /**
     * This seconds count is a long, unlike the double used for the last gyroscope timestamp
     * further down.
     */
    public final Session$TrackerState$Builder setTimeSinceEpochSeconds(long value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setTimeSinceEpochSeconds(value);
        return this;
    }

    /**
     * Clearing a singular field goes through the instance, so afterwards hasTimeSinceEpochSeconds
     * answers from the instance's own state.
     */
    public final Session$TrackerState$Builder clearTimeSinceEpochSeconds() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearTimeSinceEpochSeconds();
        return this;
    }

    /**
     * Same read-only view as getQList; modify gyroscope bias entries only through the setters
     * below.
     */
    public final List getGyroscopeBiasList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getGyroscopeBiasList());
    }

    public final int getGyroscopeBiasCount() {
        return ((Session$TrackerState) this.instance).getGyroscopeBiasCount();
    }

    public final double getGyroscopeBias(int index) {
        return ((Session$TrackerState) this.instance).getGyroscopeBias(index);
    }

    public final Session$TrackerState$Builder setGyroscopeBias(int index, double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setGyroscopeBias(index, value);
        return this;
    }

    public final Session$TrackerState$Builder addGyroscopeBias(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addGyroscopeBias(value);
        return this;
    }

    public final Session$TrackerState$Builder addAllGyroscopeBias(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllGyroscopeBias(values);
        return this;
    }

    public final Session$TrackerState$Builder clearGyroscopeBias() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearGyroscopeBias();
        return this;
    }

    public final List getLensOffsetList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getLensOffsetList());
    }

    public final int getLensOffsetCount() {
        return ((Session$TrackerState) this.instance).getLensOffsetCount();
    }

    /**
     * Lens offsets are float, while the other repeated fields here are double, so values passed to
     * setLensOffset or addLensOffset must be floats.
     */
    public final float getLensOffset(int index) {
        return ((Session$TrackerState) this.instance).getLensOffset(index);
    }

    public final Session$TrackerState$Builder setLensOffset(int index, float value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setLensOffset(index, value);
        return this;
    }

    public final Session$TrackerState$Builder addLensOffset(float value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addLensOffset(value);
        return this;
    }

    public final Session$TrackerState$Builder addAllLensOffset(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllLensOffset(values);
        return this;
    }

    public final Session$TrackerState$Builder clearLensOffset() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearLensOffset();
        return this;
    }

    /**
     * Read-only view of the instance's last gyroscope sample list.
     */
    public final List getLastGyroscopeSampleList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getLastGyroscopeSampleList());
    }

    public final int getLastGyroscopeSampleCount() {
        return ((Session$TrackerState) this.instance).getLastGyroscopeSampleCount();
    }

    public final double getLastGyroscopeSample(int index) {
        return ((Session$TrackerState) this.instance).getLastGyroscopeSample(index);
    }

    public final Session$TrackerState$Builder setLastGyroscopeSample(int index, double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setLastGyroscopeSample(index, value);
        return this;
    }

    public final Session$TrackerState$Builder addLastGyroscopeSample(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addLastGyroscopeSample(value);
        return this;
    }

    public final Session$TrackerState$Builder addAllLastGyroscopeSample(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllLastGyroscopeSample(values);
        return this;
    }

    public final Session$TrackerState$Builder clearLastGyroscopeSample() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearLastGyroscopeSample();
        return this;
    }

    public final boolean hasLastGyroscopeTimestamp() {
        return ((Session$TrackerState) this.instance).hasLastGyroscopeTimestamp();
    }

    /**
     * Unlike the long epoch-seconds fields, this timestamp is a double, so it can carry fractional
     * values.
     */
    public final double getLastGyroscopeTimestamp() {
        return ((Session$TrackerState) this.instance).getLastGyroscopeTimestamp();
    }

    public final Session$TrackerState$Builder setLastGyroscopeTimestamp(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setLastGyroscopeTimestamp(value);
        return this;
    }

    public final Session$TrackerState$Builder clearLastGyroscopeTimestamp() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearLastGyroscopeTimestamp();
        return this;
    }

    public final boolean hasTrackingInVrcore() {
        return ((Session$TrackerState) this.instance).hasTrackingInVrcore();
    }

    public final boolean getTrackingInVrcore() {
        return ((Session$TrackerState) this.instance).getTrackingInVrcore();
    }

    /**
     * A boolean field still uses the has/clear pair, so false set on purpose is told apart from
     * unset only through hasTrackingInVrcore.
     */
    public final Session$TrackerState$Builder setTrackingInVrcore(boolean value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setTrackingInVrcore(value);
        return this;
    }

    public final Session$TrackerState$Builder clearTrackingInVrcore() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearTrackingInVrcore();
        return this;
    }

    /**
     * Read-only view, as with the other repeated-field list getters.
     */
    public final List getMagnetometerBiasList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getMagnetometerBiasList());
    }

    public final int getMagnetometerBiasCount() {
        return ((Session$TrackerState) this.instance).getMagnetometerBiasCount();
    }

    public final double getMagnetometerBias(int index) {
        return ((Session$TrackerState) this.instance).getMagnetometerBias(index);
    }

    public final Session$TrackerState$Builder setMagnetometerBias(int index, double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setMagnetometerBias(index, value);
        return this;
    }

    public final Session$TrackerState$Builder addMagnetometerBias(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addMagnetometerBias(value);
        return this;
    }

    public final Session$TrackerState$Builder addAllMagnetometerBias(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllMagnetometerBias(values);
        return this;
    }

    public final Session$TrackerState$Builder clearMagnetometerBias() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearMagnetometerBias();
        return this;
    }

    /**
     * Field strength is a single double with a has flag, unlike the bias fields, which are
     * repeated.
     */
    public final boolean hasMagneticFieldStrength() {
        return ((Session$TrackerState) this.instance).hasMagneticFieldStrength();
    }

    public final double getMagneticFieldStrength() {
        return ((Session$TrackerState) this.instance).getMagneticFieldStrength();
    }

    public final Session$TrackerState$Builder setMagneticFieldStrength(double value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setMagneticFieldStrength(value);
        return this;
    }

    public final Session$TrackerState$Builder clearMagneticFieldStrength() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearMagneticFieldStrength();
        return this;
    }

    public final boolean hasMagCalibrationTimeSinceEpochSeconds() {
        return ((Session$TrackerState) this.instance).hasMagCalibrationTimeSinceEpochSeconds();
    }

    public final long getMagCalibrationTimeSinceEpochSeconds() {
        return ((Session$TrackerState) this.instance).getMagCalibrationTimeSinceEpochSeconds();
    }

    /**
     * Another long epoch-seconds field; it is kept apart from timeSinceEpochSeconds and set
     * independently of it.
     */
    public final Session$TrackerState$Builder setMagCalibrationTimeSinceEpochSeconds(long value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setMagCalibrationTimeSinceEpochSeconds(value);
        return this;
    }

    public final Session$TrackerState$Builder clearMagCalibrationTimeSinceEpochSeconds() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearMagCalibrationTimeSinceEpochSeconds();
        return this;
    }

    /**
     * The right lens offsets form their own float list, separate from getLensOffsetList, and the
     * two are changed independently.
     */
    public final List getRightLensOffsetList() {
        return Collections.unmodifiableList(((Session$TrackerState) this.instance).getRightLensOffsetList());
    }

    public final int getRightLensOffsetCount() {
        return ((Session$TrackerState) this.instance).getRightLensOffsetCount();
    }

    public final float getRightLensOffset(int index) {
        return ((Session$TrackerState) this.instance).getRightLensOffset(index);
    }

    public final Session$TrackerState$Builder setRightLensOffset(int index, float value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).setRightLensOffset(index, value);
        return this;
    }

    public final Session$TrackerState$Builder addRightLensOffset(float value) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addRightLensOffset(value);
        return this;
    }

    /**
     * Raw Iterable like the other addAll methods; each call still runs copyOnWrite() once before
     * the whole batch goes to the instance.
     */
    public final Session$TrackerState$Builder addAllRightLensOffset(Iterable values) {
        copyOnWrite();
        ((Session$TrackerState) this.instance).addAllRightLensOffset(values);
        return this;
    }

    /**
     * Last mutator; like the others it calls copyOnWrite() before changing the instance and
     * returns this for chaining.
     */
    public final Session$TrackerState$Builder clearRightLensOffset() {
        copyOnWrite();
        ((Session$TrackerState) this.instance).clearRightLensOffset();
        return this;
    }
}
