package com.google.vr.sdk.proto;

import unnamed.ctx;
import unnamed.cwg;

final class TrackingConfigurationProtos$ConfigurationMap$IntValuesDefaultEntryHolder {
  /**
   * Built once, when this holder is first used. It pairs string keys with message values
   * defaulting to IntEntry's default instance.
   */
  public static final ctx<String, TrackingConfigurationProtos$IntEntry> defaultEntry =
      ctx
          .a(
              cwg.STRING,
              "",
              cwg.MESSAGE,
              TrackingConfigurationProtos$IntEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$IntValuesDefaultEntryHolder() {}
}
