/*
 * Creates once, when the class initialises, a static default MapEntryLite for the float map:
 * STRING keys and MESSAGE values defaulting to FloatEntry.getDefaultInstance(). The private
 * constructor allows no instances.
 */
package com.google.vr.sdk.proto;

import unnamed.MapEntryLite;
import unnamed.FieldType;

final class TrackingConfigurationProtos$ConfigurationMap$FloatValuesDefaultEntryHolder {
  public static final MapEntryLite<String, TrackingConfigurationProtos$FloatEntry> defaultEntry =
      MapEntryLite
          .newDefaultInstance(
              FieldType.STRING,
              "",
              FieldType.MESSAGE,
              TrackingConfigurationProtos$FloatEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$FloatValuesDefaultEntryHolder() {}
}
