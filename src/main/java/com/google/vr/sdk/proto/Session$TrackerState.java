package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.DoubleList;
import unnamed.ExtensionRegistryLite;
import unnamed.FloatList;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Session$TrackerState extends GeneratedMessageLite implements Session$TrackerStateOrBuilder {
    public int bitField0_;
    public static final int Q_FIELD_NUMBER = 1;
    public DoubleList q_;
    @Override
    public final List<Double> getQList() {
        return q_;
    }
    @Override
    public final int getQCount() {
        return q_.size();
    }
    @Override
    public final double getQ(int index) {
        return q_.getDouble(index);
    }
    private void ensureQIsMutable() {
        if (!q_.isModifiable()) {
            q_ = GeneratedMessageLite.mutableCopy(q_);
        }
    }
    final void setQ(int index, double value) {
        ensureQIsMutable();
        q_.set(index, value);
    }
    final void addQ(double value) {
        ensureQIsMutable();
        q_.add(value);
    }
    final void addAllQ(Iterable values) {
        ensureQIsMutable();
        AbstractMessageLite.addAll(values, q_);
    }
    final void clearQ() {
        q_ = emptyDoubleList();
    }
    public static final int TIME_SINCE_EPOCH_SECONDS_FIELD_NUMBER = 2;
    public long timeSinceEpochSeconds_;
    @Override
    public final boolean hasTimeSinceEpochSeconds() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final long getTimeSinceEpochSeconds() {
        return timeSinceEpochSeconds_;
    }
    final void setTimeSinceEpochSeconds(long value) {
        bitField0_ |= 0x1;
        timeSinceEpochSeconds_ = value;
    }
    final void clearTimeSinceEpochSeconds() {
        bitField0_ &= ~0x1;
        timeSinceEpochSeconds_ = 0L;
    }
    public static final int GYROSCOPE_BIAS_FIELD_NUMBER = 3;
    public DoubleList gyroscopeBias_;
    @Override
    public final List<Double> getGyroscopeBiasList() {
        return gyroscopeBias_;
    }
    @Override
    public final int getGyroscopeBiasCount() {
        return gyroscopeBias_.size();
    }
    @Override
    public final double getGyroscopeBias(int index) {
        return gyroscopeBias_.getDouble(index);
    }
    private void ensureGyroscopeBiasIsMutable() {
        if (!gyroscopeBias_.isModifiable()) {
            gyroscopeBias_ = GeneratedMessageLite.mutableCopy(gyroscopeBias_);
        }
    }
    final void setGyroscopeBias(int index, double value) {
        ensureGyroscopeBiasIsMutable();
        gyroscopeBias_.set(index, value);
    }
    final void addGyroscopeBias(double value) {
        ensureGyroscopeBiasIsMutable();
        gyroscopeBias_.add(value);
    }
    final void addAllGyroscopeBias(Iterable values) {
        ensureGyroscopeBiasIsMutable();
        AbstractMessageLite.addAll(values, gyroscopeBias_);
    }
    final void clearGyroscopeBias() {
        gyroscopeBias_ = emptyDoubleList();
    }
    public static final int LENS_OFFSET_FIELD_NUMBER = 4;
    public FloatList lensOffset_;
    @Override
    public final List<Float> getLensOffsetList() {
        return lensOffset_;
    }
    @Override
    public final int getLensOffsetCount() {
        return lensOffset_.size();
    }
    @Override
    public final float getLensOffset(int index) {
        return lensOffset_.getFloat(index);
    }
    private void ensureLensOffsetIsMutable() {
        if (!lensOffset_.isModifiable()) {
            lensOffset_ = GeneratedMessageLite.mutableCopy(lensOffset_);
        }
    }
    final void setLensOffset(int index, float value) {
        ensureLensOffsetIsMutable();
        lensOffset_.set(index, value);
    }
    final void addLensOffset(float value) {
        ensureLensOffsetIsMutable();
        lensOffset_.add(value);
    }
    final void addAllLensOffset(Iterable values) {
        ensureLensOffsetIsMutable();
        AbstractMessageLite.addAll(values, lensOffset_);
    }
    final void clearLensOffset() {
        lensOffset_ = emptyFloatList();
    }
    public static final int LAST_GYROSCOPE_SAMPLE_FIELD_NUMBER = 5;
    public DoubleList lastGyroscopeSample_;
    @Override
    public final List<Double> getLastGyroscopeSampleList() {
        return lastGyroscopeSample_;
    }
    @Override
    public final int getLastGyroscopeSampleCount() {
        return lastGyroscopeSample_.size();
    }
    @Override
    public final double getLastGyroscopeSample(int index) {
        return lastGyroscopeSample_.getDouble(index);
    }
    private void ensureLastGyroscopeSampleIsMutable() {
        if (!lastGyroscopeSample_.isModifiable()) {
            lastGyroscopeSample_ = GeneratedMessageLite.mutableCopy(lastGyroscopeSample_);
        }
    }
    final void setLastGyroscopeSample(int index, double value) {
        ensureLastGyroscopeSampleIsMutable();
        lastGyroscopeSample_.set(index, value);
    }
    final void addLastGyroscopeSample(double value) {
        ensureLastGyroscopeSampleIsMutable();
        lastGyroscopeSample_.add(value);
    }
    final void addAllLastGyroscopeSample(Iterable values) {
        ensureLastGyroscopeSampleIsMutable();
        AbstractMessageLite.addAll(values, lastGyroscopeSample_);
    }
    final void clearLastGyroscopeSample() {
        lastGyroscopeSample_ = emptyDoubleList();
    }
    public static final int LAST_GYROSCOPE_TIMESTAMP_FIELD_NUMBER = 6;
    public double lastGyroscopeTimestamp_;
    @Override
    public final boolean hasLastGyroscopeTimestamp() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final double getLastGyroscopeTimestamp() {
        return lastGyroscopeTimestamp_;
    }
    final void setLastGyroscopeTimestamp(double value) {
        bitField0_ |= 0x2;
        lastGyroscopeTimestamp_ = value;
    }
    final void clearLastGyroscopeTimestamp() {
        bitField0_ &= ~0x2;
        lastGyroscopeTimestamp_ = 0D;
    }
    public static final int TRACKING_IN_VRCORE_FIELD_NUMBER = 7;
    public boolean trackingInVrcore_;
    @Override
    public final boolean hasTrackingInVrcore() {
        return (bitField0_ & 0x4) != 0;
    }
    @Override
    public final boolean getTrackingInVrcore() {
        return trackingInVrcore_;
    }
    final void setTrackingInVrcore(boolean value) {
        bitField0_ |= 0x4;
        trackingInVrcore_ = value;
    }
    final void clearTrackingInVrcore() {
        bitField0_ &= ~0x4;
        trackingInVrcore_ = false;
    }
    public static final int MAGNETOMETER_BIAS_FIELD_NUMBER = 8;
    public DoubleList magnetometerBias_;
    @Override
    public final List<Double> getMagnetometerBiasList() {
        return magnetometerBias_;
    }
    @Override
    public final int getMagnetometerBiasCount() {
        return magnetometerBias_.size();
    }
    @Override
    public final double getMagnetometerBias(int index) {
        return magnetometerBias_.getDouble(index);
    }
    private void ensureMagnetometerBiasIsMutable() {
        if (!magnetometerBias_.isModifiable()) {
            magnetometerBias_ = GeneratedMessageLite.mutableCopy(magnetometerBias_);
        }
    }
    final void setMagnetometerBias(int index, double value) {
        ensureMagnetometerBiasIsMutable();
        magnetometerBias_.set(index, value);
    }
    final void addMagnetometerBias(double value) {
        ensureMagnetometerBiasIsMutable();
        magnetometerBias_.add(value);
    }
    final void addAllMagnetometerBias(Iterable values) {
        ensureMagnetometerBiasIsMutable();
        AbstractMessageLite.addAll(values, magnetometerBias_);
    }
    final void clearMagnetometerBias() {
        magnetometerBias_ = emptyDoubleList();
    }
    public static final int MAGNETIC_FIELD_STRENGTH_FIELD_NUMBER = 9;
    public double magneticFieldStrength_;
    @Override
    public final boolean hasMagneticFieldStrength() {
        return (bitField0_ & 0x8) != 0;
    }
    @Override
    public final double getMagneticFieldStrength() {
        return magneticFieldStrength_;
    }
    final void setMagneticFieldStrength(double value) {
        bitField0_ |= 0x8;
        magneticFieldStrength_ = value;
    }
    final void clearMagneticFieldStrength() {
        bitField0_ &= ~0x8;
        magneticFieldStrength_ = 0D;
    }
    public static final int MAG_CALIBRATION_TIME_SINCE_EPOCH_SECONDS_FIELD_NUMBER = 10;
    public long magCalibrationTimeSinceEpochSeconds_;
    @Override
    public final boolean hasMagCalibrationTimeSinceEpochSeconds() {
        return (bitField0_ & 0x10) != 0;
    }
    @Override
    public final long getMagCalibrationTimeSinceEpochSeconds() {
        return magCalibrationTimeSinceEpochSeconds_;
    }
    final void setMagCalibrationTimeSinceEpochSeconds(long value) {
        bitField0_ |= 0x10;
        magCalibrationTimeSinceEpochSeconds_ = value;
    }
    final void clearMagCalibrationTimeSinceEpochSeconds() {
        bitField0_ &= ~0x10;
        magCalibrationTimeSinceEpochSeconds_ = 0L;
    }
    public static final int RIGHT_LENS_OFFSET_FIELD_NUMBER = 11;
    public FloatList rightLensOffset_;
    @Override
    public final List<Float> getRightLensOffsetList() {
        return rightLensOffset_;
    }
    @Override
    public final int getRightLensOffsetCount() {
        return rightLensOffset_.size();
    }
    @Override
    public final float getRightLensOffset(int index) {
        return rightLensOffset_.getFloat(index);
    }
    private void ensureRightLensOffsetIsMutable() {
        if (!rightLensOffset_.isModifiable()) {
            rightLensOffset_ = GeneratedMessageLite.mutableCopy(rightLensOffset_);
        }
    }
    final void setRightLensOffset(int index, float value) {
        ensureRightLensOffsetIsMutable();
        rightLensOffset_.set(index, value);
    }
    final void addRightLensOffset(float value) {
        ensureRightLensOffsetIsMutable();
        rightLensOffset_.add(value);
    }
    final void addAllRightLensOffset(Iterable values) {
        ensureRightLensOffsetIsMutable();
        AbstractMessageLite.addAll(values, rightLensOffset_);
    }
    final void clearRightLensOffset() {
        rightLensOffset_ = emptyFloatList();
    }
    private Session$TrackerState() {
        q_ = emptyDoubleList();
        gyroscopeBias_ = emptyDoubleList();
        lensOffset_ = emptyFloatList();
        lastGyroscopeSample_ = emptyDoubleList();
        magnetometerBias_ = emptyDoubleList();
        rightLensOffset_ = emptyFloatList();
    }
    public static Session$TrackerState parseFrom(ByteBuffer data) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$TrackerState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$TrackerState parseFrom(ByteString data) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$TrackerState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$TrackerState parseFrom(byte[] data) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Session$TrackerState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Session$TrackerState parseFrom(InputStream input) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$TrackerState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$TrackerState parseFrom(CodedInputStream input) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$TrackerState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$TrackerState parseDelimitedFrom(InputStream input) {
        return (Session$TrackerState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Session$TrackerState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Session$TrackerState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Session$TrackerState$Builder newBuilder() {
        return (Session$TrackerState$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Session$TrackerState$Builder newBuilder(Session$TrackerState prototype) {
        return (Session$TrackerState$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "q_", "timeSinceEpochSeconds_", "gyroscopeBias_", "lensOffset_", "lastGyroscopeSample_", "lastGyroscopeTimestamp_", "trackingInVrcore_", "magnetometerBias_", "magneticFieldStrength_", "magCalibrationTimeSinceEpochSeconds_", "rightLensOffset_"};
                String info = "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0006\u0000\u0001\u0012\u0002\u0002\u0000\u0003\u0012\u0004\u0013\u0005\u0012\u0006\u0000\u0001\u0007\u0007\u0002\u0008\u0012\u0009\u0000\u0003\n\u0002\u0004\u000b\u0013";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Session$TrackerState();
            case 4:
                return new Session$TrackerState$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Session$TrackerState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final Session$TrackerState DEFAULT_INSTANCE;

    static {
        Session$TrackerState defaultInstance = new Session$TrackerState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Session$TrackerState.class, defaultInstance);
    }

    public static Session$TrackerState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
