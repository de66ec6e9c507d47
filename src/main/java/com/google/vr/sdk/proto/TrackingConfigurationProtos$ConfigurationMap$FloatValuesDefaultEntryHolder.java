package com.google.vr.sdk.proto;

import unnamed.ctx;
import unnamed.cwg;

final class TrackingConfigurationProtos$ConfigurationMap$FloatValuesDefaultEntryHolder {
  /**
   * Built once, when this holder is first used. It pairs string keys with message values
   * defaulting to FloatEntry's default instance.
   */
  public static final ctx<String, TrackingConfigurationProtos$FloatEntry> defaultEntry =
      ctx
          .a(
              cwg.STRING,
              "",
              cwg.MESSAGE,
              TrackingConfigurationProtos$FloatEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$FloatValuesDefaultEntryHolder() {}
}
