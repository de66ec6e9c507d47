/*
 * Builds Preferences$SafetyCylinderParams messages by holding a message in the inherited instance
 * field and forwarding every read and write to it. Each accessor casts instance to
 * Preferences$SafetyCylinderParams before delegating, so instance must hold that type. Reads go
 * straight to the instance, while every mutator first calls copyOnWrite, then forwards the change,
 * then returns this so calls can be chained. Seven single-valued fields get has, get, set and
 * clear methods. The two repeated float lists, inner and outer fog color, get list, count, indexed
 * get and set, add, addAll and clear.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Preferences$SafetyCylinderParams$Builder extends ProtoBuilder
    implements Preferences$SafetyCylinderParamsOrBuilder {
  /**
   * Package-private, so code outside com.google.vr.sdk.proto cannot construct a builder directly;
   * the DEFAULT_INSTANCE handed to ProtoBuilder is the message the builder starts from.
   */
  Preferences$SafetyCylinderParams$Builder() {
    super(Preferences$SafetyCylinderParams.DEFAULT_INSTANCE);
  }

  /**
   * Presence is answered by the wrapped message itself; the builder keeps no state of its own
   * beyond instance.
   */
  public final boolean hasCollisionSphereRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasCollisionSphereRadius();
  }

  public final float getCollisionSphereRadius() {
    return ((Preferences$SafetyCylinderParams)
        this.instance).getCollisionSphereRadius();
  }

  /**
   * copyOnWrite runs before instance is read for the cast, so the write lands on whatever instance
   * copyOnWrite leaves in place; moving the call after the delegation would write to the earlier
   * object.
   */
  public final Preferences$SafetyCylinderParams$Builder
      setCollisionSphereRadius(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setCollisionSphereRadius(value);
    return this;
  }

  /**
   * Follows the same copyOnWrite-then-delegate order as the setters; the value left after clearing
   * is decided by the message's clearCollisionSphereRadius, not here.
   */
  public final Preferences$SafetyCylinderParams$Builder
      clearCollisionSphereRadius() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearCollisionSphereRadius();
    return this;
  }

  public final boolean hasInnerRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasInnerRadius();
  }

  public final float getInnerRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getInnerRadius();
  }

  public final Preferences$SafetyCylinderParams$Builder
      setInnerRadius(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setInnerRadius(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearInnerRadius() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearInnerRadius();
    return this;
  }

  public final boolean hasOuterRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasOuterRadius();
  }

  public final float getOuterRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getOuterRadius();
  }

  public final Preferences$SafetyCylinderParams$Builder
      setOuterRadius(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setOuterRadius(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearOuterRadius() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearOuterRadius();
    return this;
  }

  /**
   * Wraps the message's list with Collections.unmodifiableList, so an add or set through the
   * returned list throws UnsupportedOperationException; changes must go through this builder's
   * inner fog color mutators, each of which calls copyOnWrite first.
   */
  public final List getInnerFogColorList() {
    return Collections.unmodifiableList(
        ((Preferences$SafetyCylinderParams) this.instance).getInnerFogColorList());
  }

  public final int getInnerFogColorCount() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getInnerFogColorCount();
  }

  /**
   * The index is passed through unchecked, so what happens for an index at or past
   * getInnerFogColorCount() is up to the message's getInnerFogColor.
   */
  public final float getInnerFogColor(int index) {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getInnerFogColor(index);
  }

  /**
   * The builder does no range check of its own; index and value go straight to the message's
   * setInnerFogColor once copyOnWrite has run.
   */
  public final Preferences$SafetyCylinderParams$Builder
      setInnerFogColor(int index, float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setInnerFogColor(index, value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      addInnerFogColor(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .addInnerFogColor(value);
    return this;
  }

  /**
   * The Iterable is handed over as is after a single copyOnWrite call, so a batch of values costs
   * one copy check instead of one per element, as repeated addInnerFogColor calls would.
   */
  public final Preferences$SafetyCylinderParams$Builder
      addAllInnerFogColor(Iterable values) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .addAllInnerFogColor(values);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearInnerFogColor() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearInnerFogColor();
    return this;
  }

  /**
   * Applies the same read-only wrapping as getInnerFogColorList, here to the outer fog color list.
   */
  public final List getOuterFogColorList() {
    return Collections.unmodifiableList(
        ((Preferences$SafetyCylinderParams) this.instance).getOuterFogColorList());
  }

  public final int getOuterFogColorCount() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getOuterFogColorCount();
  }

  public final float getOuterFogColor(int index) {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getOuterFogColor(index);
  }

  public final Preferences$SafetyCylinderParams$Builder
      setOuterFogColor(int index, float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setOuterFogColor(index, value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      addOuterFogColor(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .addOuterFogColor(value);
    return this;
  }

  /**
   * Like addAllInnerFogColor, one copyOnWrite call covers the whole Iterable.
   */
  public final Preferences$SafetyCylinderParams$Builder
      addAllOuterFogColor(Iterable values) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .addAllOuterFogColor(values);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearOuterFogColor() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearOuterFogColor();
    return this;
  }

  public final boolean hasEnterEventRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasEnterEventRadius();
  }

  public final float getEnterEventRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getEnterEventRadius();
  }

  public final Preferences$SafetyCylinderParams$Builder
      setEnterEventRadius(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setEnterEventRadius(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearEnterEventRadius() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearEnterEventRadius();
    return this;
  }

  public final boolean hasExitEventRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasExitEventRadius();
  }

  public final float getExitEventRadius() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getExitEventRadius();
  }

  public final Preferences$SafetyCylinderParams$Builder
      setExitEventRadius(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setExitEventRadius(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearExitEventRadius() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearExitEventRadius();
    return this;
  }

  public final boolean hasAnchorWarningDistance() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasAnchorWarningDistance();
  }

  public final float getAnchorWarningDistance() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getAnchorWarningDistance();
  }

  public final Preferences$SafetyCylinderParams$Builder
      setAnchorWarningDistance(float value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setAnchorWarningDistance(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearAnchorWarningDistance() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearAnchorWarningDistance();
    return this;
  }

  /**
   * The only boolean among the single-valued fields; the other six are floats.
   */
  public final boolean hasGraphicsEnabled() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .hasGraphicsEnabled();
  }

  public final boolean getGraphicsEnabled() {
    return ((Preferences$SafetyCylinderParams) this.instance)
        .getGraphicsEnabled();
  }

  /**
   * Returns this after the write, so calls such as setGraphicsEnabled(true).setInnerRadius(value)
   * chain on the same builder.
   */
  public final Preferences$SafetyCylinderParams$Builder
      setGraphicsEnabled(boolean value) {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .setGraphicsEnabled(value);
    return this;
  }

  public final Preferences$SafetyCylinderParams$Builder
      clearGraphicsEnabled() {
    this.copyOnWrite();
    ((Preferences$SafetyCylinderParams) this.instance)
        .clearGraphicsEnabled();
    return this;
  }
}
