package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.ByteString;
import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$StringEntryOrBuilder extends MessageLiteOrBuilder {
  public abstract List getValueList();

  public abstract int getValueCount();

  public abstract String getValue(int i);

  /**
   * Same element as getValue(i), wrapped as ByteString via ByteString.a.
   */
  public abstract ByteString getValueBytes(int i);
}
