/*
 * Mutable front end for a head-tracking service state message with four optional fields: a boolean
 * rotation flag, two nested messages and a float floor height. Every read goes to the wrapped
 * message held in instance. Every mutator first calls copyOnWrite, then changes that message and
 * returns this so calls can chain. The message keeps one presence bit per field in bitField0_, so
 * the has methods show whether a field was set even when its value equals the default.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Session$HeadTrackingServiceState$Builder extends ProtoBuilder
    implements Session$HeadTrackingServiceStateOrBuilder {
  /**
   * Reached through the message's NEW_BUILDER case; it starts by wrapping the shared default
   * instance.
   */
  Session$HeadTrackingServiceState$Builder() {
    super(Session$HeadTrackingServiceState.DEFAULT_INSTANCE);
  }

  @Override
  public final boolean hasApplyDisplayFromSensorRotation() {
    return ((Session$HeadTrackingServiceState) instance)
        .hasApplyDisplayFromSensorRotation();
  }

  /**
   * Reads true when the field was never set, because the message starts with this field true and
   * clearing resets it to true, not false.
   */
  @Override
  public final boolean getApplyDisplayFromSensorRotation() {
    return ((Session$HeadTrackingServiceState) instance)
        .getApplyDisplayFromSensorRotation();
  }

  public final Session$HeadTrackingServiceState$Builder setApplyDisplayFromSensorRotation(boolean value) {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance)
        .setApplyDisplayFromSensorRotation(value);
    return this;
  }

  public final Session$HeadTrackingServiceState$Builder clearApplyDisplayFromSensorRotation() {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance)
        .clearApplyDisplayFromSensorRotation();
    return this;
  }

  @Override
  public final boolean hasRecenteredState() {
    return ((Session$HeadTrackingServiceState) instance)
        .hasRecenteredState();
  }

  /**
   * Never returns null: an unset field reads as the RecenteredState default instance, so use
   * hasRecenteredState to tell an unset field from an empty one.
   */
  @Override
  public final Session$RecenteredState getRecenteredState() {
    return ((Session$HeadTrackingServiceState) instance)
        .getRecenteredState();
  }

  /**
   * A null value throws NullPointerException. The message's setter is private, so the call goes
   * through the message's static package-level bridge.
   */
  public final Session$HeadTrackingServiceState$Builder setRecenteredState(Session$RecenteredState value) {
    copyOnWrite();
    Session$HeadTrackingServiceState.setRecenteredState((Session$HeadTrackingServiceState) instance, value);
    return this;
  }

  /**
   * Stores the message built from builderForValue and sets presence bit 0x2.
   */
  public final Session$HeadTrackingServiceState$Builder setRecenteredState(Session$RecenteredState$Builder builderForValue) {
    copyOnWrite();
    Session$HeadTrackingServiceState.setRecenteredState((Session$HeadTrackingServiceState) instance,
        builderForValue);
    return this;
  }

  /**
   * If a non-default value is already present, a copy of it is merged with value and the partial
   * build is kept; otherwise value replaces it. A null value throws NullPointerException.
   */
  public final Session$HeadTrackingServiceState$Builder mergeRecenteredState(Session$RecenteredState value) {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance)
        .mergeRecenteredState(value);
    return this;
  }

  /**
   * Nulls the nested message and clears bit 0x2, so getRecenteredState returns the default
   * instance again.
   */
  public final Session$HeadTrackingServiceState$Builder clearRecenteredState() {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance).clearRecenteredState();
    return this;
  }

  @Override
  public final boolean hasSafeRegionState() {
    return ((Session$HeadTrackingServiceState) instance)
        .hasSafeRegionState();
  }

  @Override
  public final Session$SafeRegionState getSafeRegionState() {
    return ((Session$HeadTrackingServiceState) instance).getSafeRegionState();
  }

  public final Session$HeadTrackingServiceState$Builder setSafeRegionState(Session$SafeRegionState value) {
    copyOnWrite();
    Session$HeadTrackingServiceState.setSafeRegionState((Session$HeadTrackingServiceState) instance, value);
    return this;
  }

  public final Session$HeadTrackingServiceState$Builder setSafeRegionState(Session$SafeRegionState$Builder builderForValue) {
    copyOnWrite();
    Session$HeadTrackingServiceState.setSafeRegionState((Session$HeadTrackingServiceState) instance,
        builderForValue);
    return this;
  }

  /**
   * Follows the same rule as mergeRecenteredState: it merges into an existing non-default value
   * and otherwise replaces it.
   */
  public final Session$HeadTrackingServiceState$Builder mergeSafeRegionState(Session$SafeRegionState value) {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance)
        .mergeSafeRegionState(value);
    return this;
  }

  public final Session$HeadTrackingServiceState$Builder clearSafeRegionState() {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance).clearSafeRegionState();
    return this;
  }

  @Override
  public final boolean hasDefaultFloorHeight() {
    return ((Session$HeadTrackingServiceState) instance)
        .hasDefaultFloorHeight();
  }

  /**
   * Reads 0.0 when unset; hasDefaultFloorHeight tells that apart from an explicit zero.
   */
  @Override
  public final float getDefaultFloorHeight() {
    return ((Session$HeadTrackingServiceState) instance).getDefaultFloorHeight();
  }

  public final Session$HeadTrackingServiceState$Builder setDefaultFloorHeight(float value) {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance).setDefaultFloorHeight(value);
    return this;
  }

  /**
   * Resets the value to 0.0 and clears bit 0x8.
   */
  public final Session$HeadTrackingServiceState$Builder clearDefaultFloorHeight() {
    copyOnWrite();
    ((Session$HeadTrackingServiceState) instance).clearDefaultFloorHeight();
    return this;
  }
}
