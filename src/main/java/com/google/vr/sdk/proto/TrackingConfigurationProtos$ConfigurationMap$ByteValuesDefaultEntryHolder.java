package com.google.vr.sdk.proto;

import unnamed.ctx;
import unnamed.cwg;

final class TrackingConfigurationProtos$ConfigurationMap$ByteValuesDefaultEntryHolder {
  /**
   * Built once, when this holder is first used. It pairs string keys with message values
   * defaulting to BytesEntry's default instance.
   */
  public static final ctx<String, TrackingConfigurationProtos$BytesEntry> defaultEntry =
      ctx
          .a(
              cwg.STRING,
              "",
              cwg.MESSAGE,
              TrackingConfigurationProtos$BytesEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$ByteValuesDefaultEntryHolder() {}
}
