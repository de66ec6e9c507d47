package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.cra;
import unnamed.cug;

public interface TrackingConfigurationProtos$StringEntryOrBuilder extends cug {
  public abstract List getValueList();

  public abstract int getValueCount();

  public abstract String getValue(int i);

  /**
   * Same element as getValue(i), wrapped as cra via cra.a.
   */
  public abstract cra getValueBytes(int i);
}
