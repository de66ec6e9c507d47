package com.google.vr.sdk.proto;

import unnamed.ctx;
import unnamed.cwg;

final class TrackingConfigurationProtos$ConfigurationMap$DoubleValuesDefaultEntryHolder {
  /**
   * Built once, when this holder is first used. It pairs string keys with message values
   * defaulting to DoubleEntry's default instance.
   */
  public static final ctx<String, TrackingConfigurationProtos$DoubleEntry> defaultEntry =
      ctx
          .a(
              cwg.STRING,
              "",
              cwg.MESSAGE,
              TrackingConfigurationProtos$DoubleEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$DoubleValuesDefaultEntryHolder() {}
}
