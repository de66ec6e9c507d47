/*
 * Holds the prototype entry for a map from strings to boolean-list messages: an empty key, with
 * the message's default instance as the value.
 */
package com.google.vr.sdk.proto;

import unnamed.FieldType;
import unnamed.MapEntryLite;

final class TrackingConfigurationProtos$ConfigurationMap$BoolValuesDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, TrackingConfigurationProtos$BoolEntry.getDefaultInstance());

    private TrackingConfigurationProtos$ConfigurationMap$BoolValuesDefaultEntryHolder() {
    }
}
