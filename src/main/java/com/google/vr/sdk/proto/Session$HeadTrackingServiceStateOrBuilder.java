/*
 * Read-only view shared by the message and its builder. It has one has/get pair for each of the
 * four fields, so callers can read either object.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Session$HeadTrackingServiceStateOrBuilder extends MessageLiteOrBuilder {

  boolean hasApplyDisplayFromSensorRotation();

  boolean getApplyDisplayFromSensorRotation();

  boolean hasRecenteredState();

  Session$RecenteredState getRecenteredState();

  boolean hasSafeRegionState();

  Session$SafeRegionState getSafeRegionState();

  boolean hasDefaultFloorHeight();

  float getDefaultFloorHeight();
}
