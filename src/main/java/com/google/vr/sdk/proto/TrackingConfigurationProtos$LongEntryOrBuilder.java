package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.cug;

public interface TrackingConfigurationProtos$LongEntryOrBuilder extends cug {
  public abstract List getValueList();

  public abstract int getValueCount();

  /**
   * Valid indexes run from 0 to getValueCount() minus one.
   */
  public abstract long getValue(int i);
}
