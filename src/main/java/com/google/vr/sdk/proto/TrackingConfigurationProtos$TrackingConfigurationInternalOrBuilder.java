/*
 * Declares the read accessors shared by the message and its builder: presence checks and getters
 * for the tracking and headset maps, plus the controller map list, its count and indexed access.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$TrackingConfigurationInternalOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasTrackingProperties();

  TrackingConfigurationProtos$ConfigurationMap getTrackingProperties();

  boolean hasHeadsetProperties();

  TrackingConfigurationProtos$ConfigurationMap getHeadsetProperties();

  List getControllerPropertiesList();

  TrackingConfigurationProtos$ConfigurationMap getControllerProperties(int index);

  int getControllerPropertiesCount();
}
