/*
 * Read accessors shared by the tracker state message and its builder. Each repeated field comes as
 * a list, a count and an indexed getter. Each single field has a has-method, telling whether it
 * was set, beside its getter.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Session$TrackerStateOrBuilder extends MessageLiteOrBuilder {
    List<Double> getQList();
    int getQCount();
    /**
     * Valid indices run from 0 to getQCount() minus one.
     */
    double getQ(int index);
    /**
     * When false, the message's getTimeSinceEpochSeconds() gives 0.
     */
    boolean hasTimeSinceEpochSeconds();
    long getTimeSinceEpochSeconds();
    List<Double> getGyroscopeBiasList();
    int getGyroscopeBiasCount();
    double getGyroscopeBias(int index);
    List<Float> getLensOffsetList();
    int getLensOffsetCount();
    float getLensOffset(int index);
    List<Double> getLastGyroscopeSampleList();
    int getLastGyroscopeSampleCount();
    double getLastGyroscopeSample(int index);
    boolean hasLastGyroscopeTimestamp();
    double getLastGyroscopeTimestamp();
    boolean hasTrackingInVrcore();
    /**
     * Unset reads as false, so only hasTrackingInVrcore() tells unset from false.
     */
    boolean getTrackingInVrcore();
    List<Double> getMagnetometerBiasList();
    int getMagnetometerBiasCount();
    double getMagnetometerBias(int index);
    boolean hasMagneticFieldStrength();
    double getMagneticFieldStrength();
    boolean hasMagCalibrationTimeSinceEpochSeconds();
    long getMagCalibrationTimeSinceEpochSeconds();
    List<Float> getRightLensOffsetList();
    int getRightLensOffsetCount();
    float getRightLensOffset(int index);
}
