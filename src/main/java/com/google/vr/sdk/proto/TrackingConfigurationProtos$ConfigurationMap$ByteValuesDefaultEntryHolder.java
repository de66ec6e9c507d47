/*
 * Holds a default MapEntryLite for the bytes map in a static final field, built when the class
 * initialises. The entry has a STRING key type and a MESSAGE value type defaulting to BytesEntry's
 * default instance, and the private constructor blocks instantiation.
 */
package com.google.vr.sdk.proto;

import unnamed.MapEntryLite;
import unnamed.FieldType;

final class TrackingConfigurationProtos$ConfigurationMap$ByteValuesDefaultEntryHolder {
  public static final MapEntryLite<String, TrackingConfigurationProtos$BytesEntry> defaultEntry =
      MapEntryLite
          .newDefaultInstance(
              FieldType.STRING,
              "",
              FieldType.MESSAGE,
              TrackingConfigurationProtos$BytesEntry.getDefaultInstance());

  private TrackingConfigurationProtos$ConfigurationMap$ByteValuesDefaultEntryHolder() {}
}
