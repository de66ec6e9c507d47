/*
 * Holds the long map's default MapEntryLite in a static final field created when the class
 * initialises. The entry pairs a STRING key type with MESSAGE values defaulting to LongEntry's
 * default instance, and there is no public constructor.
 */
package com.google.vr.sdk.proto;

import unnamed.MapEntryLite;
import unnamed.FieldType;

final class TrackingConfigurationProtos$ConfigurationMap$LongValuesDefaultEntryHolder {
  public static final MapEntryLite<String, TrackingConfigurationProtos$LongEntry> defaultEntry =
      MapEntryLite
          .newDefaultInstance(
              FieldType.STRING,
              "",
              FieldType.MESSAGE,
              TrackingConfigurationProtos$LongEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$LongValuesDefaultEntryHolder() {}
}
