/*
 * Read-only view of safety-cylinder parameters: optional float radii and distances and a graphics
 * flag, each paired with a has-method, plus two repeated float lists for inner and outer fog
 * colour.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$SafetyCylinderParamsOrBuilder extends MessageLiteOrBuilder {
    boolean hasCollisionSphereRadius();
    float getCollisionSphereRadius();
    boolean hasInnerRadius();
    float getInnerRadius();
    boolean hasOuterRadius();
    float getOuterRadius();
    /**
     * Repeated fields have no has-method, so callers check the count instead.
     */
    List<Float> getInnerFogColorList();
    int getInnerFogColorCount();
    float getInnerFogColor(int index);
    List<Float> getOuterFogColorList();
    int getOuterFogColorCount();
    float getOuterFogColor(int index);
    boolean hasEnterEventRadius();
    float getEnterEventRadius();
    boolean hasExitEventRadius();
    float getExitEventRadius();
    boolean hasAnchorWarningDistance();
    float getAnchorWarningDistance();
    boolean hasGraphicsEnabled();
    boolean getGraphicsEnabled();
}
