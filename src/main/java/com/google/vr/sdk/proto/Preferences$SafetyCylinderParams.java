package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.FloatList;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Preferences$SafetyCylinderParams extends GeneratedMessageLite implements Preferences$SafetyCylinderParamsOrBuilder {
    public int bitField0_;
    public static final int COLLISION_SPHERE_RADIUS_FIELD_NUMBER = 1;
    public float collisionSphereRadius_;
    @Override
    public final boolean hasCollisionSphereRadius() {
        return (bitField0_ & 0x1) != 0;
    }
    @Override
    public final float getCollisionSphereRadius() {
        return collisionSphereRadius_;
    }
    final void setCollisionSphereRadius(float value) {
        bitField0_ |= 0x1;
        collisionSphereRadius_ = value;
    }
    final void clearCollisionSphereRadius() {
        bitField0_ &= ~0x1;
        collisionSphereRadius_ = 0F;
    }
    public static final int INNER_RADIUS_FIELD_NUMBER = 2;
    public float innerRadius_;
    @Override
    public final boolean hasInnerRadius() {
        return (bitField0_ & 0x2) != 0;
    }
    @Override
    public final float getInnerRadius() {
        return innerRadius_;
    }
    final void setInnerRadius(float value) {
        bitField0_ |= 0x2;
        innerRadius_ = value;
    }
    final void clearInnerRadius() {
        bitField0_ &= ~0x2;
        innerRadius_ = 0F;
    }
    public static final int OUTER_RADIUS_FIELD_NUMBER = 3;
    public float outerRadius_;
    @Override
    public final boolean hasOuterRadius() {
        return (bitField0_ & 0x4) != 0;
    }
    @Override
    public final float getOuterRadius() {
        return outerRadius_;
    }
    final void setOuterRadius(float value) {
        bitField0_ |= 0x4;
        outerRadius_ = value;
    }
    final void clearOuterRadius() {
        bitField0_ &= ~0x4;
        outerRadius_ = 0F;
    }
    public static final int INNER_FOG_COLOR_FIELD_NUMBER = 4;
    public FloatList innerFogColor_;
    @Override
    public final List<Float> getInnerFogColorList() {
        return innerFogColor_;
    }
    @Override
    public final int getInnerFogColorCount() {
        return innerFogColor_.size();
    }
    @Override
    public final float getInnerFogColor(int index) {
        return innerFogColor_.getFloat(index);
    }
    private void ensureInnerFogColorIsMutable() {
        if (!innerFogColor_.isModifiable()) {
            innerFogColor_ = GeneratedMessageLite.mutableCopy(innerFogColor_);
        }
    }
    final void setInnerFogColor(int index, float value) {
        ensureInnerFogColorIsMutable();
        innerFogColor_.set(index, value);
    }
    final void addInnerFogColor(float value) {
        ensureInnerFogColorIsMutable();
        innerFogColor_.add(value);
    }
    final void addAllInnerFogColor(Iterable values) {
        ensureInnerFogColorIsMutable();
        AbstractMessageLite.addAll(values, innerFogColor_);
    }
    final void clearInnerFogColor() {
        innerFogColor_ = emptyFloatList();
    }
    public static final int OUTER_FOG_COLOR_FIELD_NUMBER = 5;
    public FloatList outerFogColor_;
    @Override
    public final List<Float> getOuterFogColorList() {
        return outerFogColor_;
    }
    @Override
    public final int getOuterFogColorCount() {
        return outerFogColor_.size();
    }
    @Override
    public final float getOuterFogColor(int index) {
        return outerFogColor_.getFloat(index);
    }
    private void ensureOuterFogColorIsMutable() {
        if (!outerFogColor_.isModifiable()) {
            outerFogColor_ = GeneratedMessageLite.mutableCopy(outerFogColor_);
        }
    }
    final void setOuterFogColor(int index, float value) {
        ensureOuterFogColorIsMutable();
        outerFogColor_.set(index, value);
    }
    final void addOuterFogColor(float value) {
        ensureOuterFogColorIsMutable();
        outerFogColor_.add(value);
    }
    final void addAllOuterFogColor(Iterable values) {
        ensureOuterFogColorIsMutable();
        AbstractMessageLite.addAll(values, outerFogColor_);
    }
    final void clearOuterFogColor() {
        outerFogColor_ = emptyFloatList();
    }
    public static final int ENTER_EVENT_RADIUS_FIELD_NUMBER = 6;
    public float enterEventRadius_;
    @Override
    public final boolean hasEnterEventRadius() {
        return (bitField0_ & 0x8) != 0;
    }
    @Override
    public final float getEnterEventRadius() {
        return enterEventRadius_;
    }
    final void setEnterEventRadius(float value) {
        bitField0_ |= 0x8;
        enterEventRadius_ = value;
    }
    final void clearEnterEventRadius() {
        bitField0_ &= ~0x8;
        enterEventRadius_ = 0F;
    }
    public static final int EXIT_EVENT_RADIUS_FIELD_NUMBER = 7;
    public float exitEventRadius_;
    @Override
    public final boolean hasExitEventRadius() {
        return (bitField0_ & 0x10) != 0;
    }
    @Override
    public final float getExitEventRadius() {
        return exitEventRadius_;
    }
    final void setExitEventRadius(float value) {
        bitField0_ |= 0x10;
        exitEventRadius_ = value;
    }
    final void clearExitEventRadius() {
        bitField0_ &= ~0x10;
        exitEventRadius_ = 0F;
    }
    public static final int ANCHOR_WARNING_DISTANCE_FIELD_NUMBER = 8;
    public float anchorWarningDistance_;
    @Override
    public final boolean hasAnchorWarningDistance() {
        return (bitField0_ & 0x20) != 0;
    }
    @Override
    public final float getAnchorWarningDistance() {
        return anchorWarningDistance_;
    }
    final void setAnchorWarningDistance(float value) {
        bitField0_ |= 0x20;
        anchorWarningDistance_ = value;
    }
    final void clearAnchorWarningDistance() {
        bitField0_ &= ~0x20;
        anchorWarningDistance_ = 0F;
    }
    public static final int GRAPHICS_ENABLED_FIELD_NUMBER = 9;
    public boolean graphicsEnabled_;
    @Override
    public final boolean hasGraphicsEnabled() {
        return (bitField0_ & 0x40) != 0;
    }
    @Override
    public final boolean getGraphicsEnabled() {
        return graphicsEnabled_;
    }
    final void setGraphicsEnabled(boolean value) {
        bitField0_ |= 0x40;
        graphicsEnabled_ = value;
    }
    final void clearGraphicsEnabled() {
        bitField0_ &= ~0x40;
        graphicsEnabled_ = false;
    }
    private Preferences$SafetyCylinderParams() {
        innerFogColor_ = emptyFloatList();
        outerFogColor_ = emptyFloatList();
    }
    public static Preferences$SafetyCylinderParams parseFrom(ByteBuffer data) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$SafetyCylinderParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams parseFrom(ByteString data) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$SafetyCylinderParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams parseFrom(byte[] data) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Preferences$SafetyCylinderParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams parseFrom(InputStream input) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$SafetyCylinderParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams parseFrom(CodedInputStream input) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$SafetyCylinderParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams parseDelimitedFrom(InputStream input) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Preferences$SafetyCylinderParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (Preferences$SafetyCylinderParams) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Preferences$SafetyCylinderParams$Builder newBuilder() {
        return (Preferences$SafetyCylinderParams$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Preferences$SafetyCylinderParams$Builder newBuilder(Preferences$SafetyCylinderParams prototype) {
        return (Preferences$SafetyCylinderParams$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {"bitField0_", "collisionSphereRadius_", "innerRadius_", "outerRadius_", "innerFogColor_", "outerFogColor_", "enterEventRadius_", "exitEventRadius_", "anchorWarningDistance_", "graphicsEnabled_"};
                String info = "\u0001\u0009\u0000\u0001\u0001\u0009\u0009\u0000\u0002\u0000\u0001\u0001\u0000\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0013\u0005\u0013\u0006\u0001\u0003\u0007\u0001\u0004\u0008\u0001\u0005\u0009\u0007\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Preferences$SafetyCylinderParams();
            case 4:
                return new Preferences$SafetyCylinderParams$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences$SafetyCylinderParams.class) {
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

    public static final Preferences$SafetyCylinderParams DEFAULT_INSTANCE;

    static {
        Preferences$SafetyCylinderParams defaultInstance = new Preferences$SafetyCylinderParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences$SafetyCylinderParams.class, defaultInstance);
    }

    public static Preferences$SafetyCylinderParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
