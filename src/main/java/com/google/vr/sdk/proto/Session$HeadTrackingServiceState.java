package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Session$HeadTrackingServiceState extends GeneratedMessageLite
    implements Session$HeadTrackingServiceStateOrBuilder {
  public int bitField0_;
  public static final int APPLY_DISPLAY_FROM_SENSOR_ROTATION_FIELD_NUMBER = 1;
  public boolean applyDisplayFromSensorRotation_;
  public static final int RECENTERED_STATE_FIELD_NUMBER = 2;
  public Session$RecenteredState recenteredState_;
  public static final int SAFE_REGION_STATE_FIELD_NUMBER = 3;
  public Session$SafeRegionState safeRegionState_;
  public static final int DEFAULT_FLOOR_HEIGHT_FIELD_NUMBER = 4;
  public float defaultFloorHeight_;
  private Session$HeadTrackingServiceState() {
    applyDisplayFromSensorRotation_ = true;
  }
  @Override
  public final boolean hasApplyDisplayFromSensorRotation() {
    return (bitField0_ & 0x00000001) != 0;
  }
  @Override
  public final boolean getApplyDisplayFromSensorRotation() {
    return applyDisplayFromSensorRotation_;
  }
  final void setApplyDisplayFromSensorRotation(boolean value) {
    bitField0_ |= 0x00000001;
    applyDisplayFromSensorRotation_ = value;
  }
  final void clearApplyDisplayFromSensorRotation() {
    bitField0_ &= ~0x00000001;
    applyDisplayFromSensorRotation_ = true;
  }

  @Override
  public final boolean hasRecenteredState() {
    return (bitField0_ & 0x00000002) != 0;
  }
  @Override
  public final Session$RecenteredState getRecenteredState() {
    return recenteredState_ == null
        ? Session$RecenteredState.getDefaultInstance()
        : recenteredState_;
  }
  private final void setRecenteredState(Session$RecenteredState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    recenteredState_ = value;
    bitField0_ |= 0x00000002;
  }
  private final void setRecenteredState(Session$RecenteredState$Builder builderForValue) {
    recenteredState_ = (Session$RecenteredState) builderForValue.build();
    bitField0_ |= 0x00000002;
  }
  final void mergeRecenteredState(Session$RecenteredState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (recenteredState_ != null
        && recenteredState_ != Session$RecenteredState.getDefaultInstance()) {
      recenteredState_ = (Session$RecenteredState) ((Session$RecenteredState$Builder)
          Session$RecenteredState.newBuilder(recenteredState_).mergeFrom(value)).buildPartial();
    } else {
      recenteredState_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  final void clearRecenteredState() {
    recenteredState_ = null;
    bitField0_ &= ~0x00000002;
  }

  @Override
  public final boolean hasSafeRegionState() {
    return (bitField0_ & 0x00000004) != 0;
  }
  @Override
  public final Session$SafeRegionState getSafeRegionState() {
    return safeRegionState_ == null
        ? Session$SafeRegionState.getDefaultInstance()
        : safeRegionState_;
  }
  private final void setSafeRegionState(Session$SafeRegionState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    safeRegionState_ = value;
    bitField0_ |= 0x00000004;
  }
  private final void setSafeRegionState(Session$SafeRegionState$Builder builderForValue) {
    safeRegionState_ = (Session$SafeRegionState) builderForValue.build();
    bitField0_ |= 0x00000004;
  }
  final void mergeSafeRegionState(Session$SafeRegionState value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (safeRegionState_ != null
        && safeRegionState_ != Session$SafeRegionState.getDefaultInstance()) {
      safeRegionState_ = (Session$SafeRegionState) ((Session$SafeRegionState$Builder)
          Session$SafeRegionState.newBuilder(safeRegionState_).mergeFrom(value)).buildPartial();
    } else {
      safeRegionState_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  final void clearSafeRegionState() {
    safeRegionState_ = null;
    bitField0_ &= ~0x00000004;
  }

  @Override
  public final boolean hasDefaultFloorHeight() {
    return (bitField0_ & 0x00000008) != 0;
  }

  @Override
  public final float getDefaultFloorHeight() {
    return defaultFloorHeight_;
  }

  final void setDefaultFloorHeight(float value) {
    bitField0_ |= 0x00000008;
    defaultFloorHeight_ = value;
  }

  final void clearDefaultFloorHeight() {
    bitField0_ &= ~0x00000008;
    defaultFloorHeight_ = 0.0F;
  }

  public static Session$HeadTrackingServiceState parseFrom(
      ByteBuffer data) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      ByteBuffer data, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      ByteString data) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      ByteString data, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Session$HeadTrackingServiceState parseFrom(byte[] data) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      byte[] data, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Session$HeadTrackingServiceState parseFrom(InputStream input) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      InputStream input, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Session$HeadTrackingServiceState parseDelimitedFrom(InputStream input) {
    return (Session$HeadTrackingServiceState) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Session$HeadTrackingServiceState parseDelimitedFrom(
      InputStream input, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      CodedInputStream input) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Session$HeadTrackingServiceState parseFrom(
      CodedInputStream input, 
      ExtensionRegistryLite extensionRegistry) {
    return (Session$HeadTrackingServiceState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Session$HeadTrackingServiceState$Builder newBuilder() {
    return (Session$HeadTrackingServiceState$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Session$HeadTrackingServiceState$Builder newBuilder(Session$HeadTrackingServiceState prototype) {
    return (Session$HeadTrackingServiceState$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "applyDisplayFromSensorRotation_",
            "recenteredState_",
            "safeRegionState_",
            "defaultFloorHeight_"
          };
          String info =
              "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0000\u0002\t\u0001\u0003\t\u0002\u0004"
              + "\u0001\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case NEW_MUTABLE_INSTANCE:
        return new Session$HeadTrackingServiceState();
      case NEW_BUILDER:
        return new Session$HeadTrackingServiceState$Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Session$HeadTrackingServiceState.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }
  public static final Session$HeadTrackingServiceState DEFAULT_INSTANCE;
  static {
    Session$HeadTrackingServiceState defaultInstance = new Session$HeadTrackingServiceState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Session$HeadTrackingServiceState.class, defaultInstance);
  }

  public static Session$HeadTrackingServiceState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Let the builder reach the private setters.
  static void setRecenteredState(Session$HeadTrackingServiceState message, Session$RecenteredState value) {
    message.setRecenteredState(value);
  }

  static void setRecenteredState(Session$HeadTrackingServiceState message,
      Session$RecenteredState$Builder builderForValue) {
    message.setRecenteredState(builderForValue);
  }

  static void setSafeRegionState(Session$HeadTrackingServiceState message, Session$SafeRegionState value) {
    message.setSafeRegionState(value);
  }

  static void setSafeRegionState(Session$HeadTrackingServiceState message,
      Session$SafeRegionState$Builder builderForValue) {
    message.setSafeRegionState(builderForValue);
  }
}
