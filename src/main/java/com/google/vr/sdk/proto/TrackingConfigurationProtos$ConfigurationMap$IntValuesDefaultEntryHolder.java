/*
 * Exposes one static final MapEntryLite, built at class initialisation, as the default entry of
 * the int map: STRING keys and MESSAGE values defaulting to IntEntry's default instance. The class
 * itself is never instantiated.
 */
package com.google.vr.sdk.proto;

import unnamed.MapEntryLite;
import unnamed.FieldType;

final class TrackingConfigurationProtos$ConfigurationMap$IntValuesDefaultEntryHolder {
  public static final MapEntryLite<String, TrackingConfigurationProtos$IntEntry> defaultEntry =
      MapEntryLite
          .newDefaultInstance(
              FieldType.STRING,
              "",
              FieldType.MESSAGE,
              TrackingConfigurationProtos$IntEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$IntValuesDefaultEntryHolder() {}
}
