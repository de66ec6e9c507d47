/*
 * Supplies, through one static final field set at class initialisation, the default MapEntryLite
 * for the double map: STRING keys and MESSAGE values defaulting to DoubleEntry's default instance.
 * The class cannot be instantiated.
 */
package com.google.vr.sdk.proto;

import unnamed.MapEntryLite;
import unnamed.FieldType;

final class TrackingConfigurationProtos$ConfigurationMap$DoubleValuesDefaultEntryHolder {
  public static final MapEntryLite<String, TrackingConfigurationProtos$DoubleEntry> defaultEntry =
      MapEntryLite
          .newDefaultInstance(
              FieldType.STRING,
              "",
              FieldType.MESSAGE,
              TrackingConfigurationProtos$DoubleEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$DoubleValuesDefaultEntryHolder() {}
}
