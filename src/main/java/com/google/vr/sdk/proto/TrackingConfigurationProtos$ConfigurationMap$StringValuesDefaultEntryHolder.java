package com.google.vr.sdk.proto;

import unnamed.FieldType;
import unnamed.MapEntry;

final class TrackingConfigurationProtos$ConfigurationMap$StringValuesDefaultEntryHolder {
    /**
     * Entry prototype for stringValues_, pairing string keys with StringEntry message values.
     */
    public static final MapEntry defaultEntry = MapEntry.newDefaultEntry(FieldType.STRING, "", FieldType.MESSAGE,
            TrackingConfigurationProtos$StringEntry.getDefaultInstance());

    private TrackingConfigurationProtos$ConfigurationMap$StringValuesDefaultEntryHolder() {}
}
