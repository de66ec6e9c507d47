/*
 * Read-only view of the long list, shared by the message and its builder.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$LongEntryOrBuilder extends MessageLiteOrBuilder {
  public abstract List getValueList();

  public abstract int getValueCount();

  public abstract long getValue(int i);
}
