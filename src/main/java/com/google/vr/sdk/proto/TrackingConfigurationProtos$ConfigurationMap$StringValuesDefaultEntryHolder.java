/*
 * Holds the default entry for the string values map, pairing an empty STRING key with the
 * StringEntry default instance as a MESSAGE value.
 */
package com.google.vr.sdk.proto;

import unnamed.FieldType;
import unnamed.MapEntryLite;

final class TrackingConfigurationProtos$ConfigurationMap$StringValuesDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE,
            TrackingConfigurationProtos$StringEntry.getDefaultInstance());

    private TrackingConfigurationProtos$ConfigurationMap$StringValuesDefaultEntryHolder() {}
}
