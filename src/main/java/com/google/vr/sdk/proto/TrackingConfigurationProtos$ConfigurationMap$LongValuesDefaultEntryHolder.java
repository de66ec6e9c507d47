package com.google.vr.sdk.proto;

import unnamed.ctx;
import unnamed.cwg;

final class TrackingConfigurationProtos$ConfigurationMap$LongValuesDefaultEntryHolder {
  /**
   * Built once, when this holder is first used. It pairs string keys with message values
   * defaulting to LongEntry's default instance.
   */
  public static final ctx<String, TrackingConfigurationProtos$LongEntry> defaultEntry =
      ctx
          .a(
              cwg.STRING,
              "",
              cwg.MESSAGE,
              TrackingConfigurationProtos$LongEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$LongValuesDefaultEntryHolder() {}
}
