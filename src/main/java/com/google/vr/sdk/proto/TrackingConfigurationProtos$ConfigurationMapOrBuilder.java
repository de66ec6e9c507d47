/*
 * Declares read access to the configuration map message, which holds seven string-keyed maps whose
 * values are int, long, float, double, string, bool and bytes entry messages. ConfigurationMap
 * implements it by reading its map fields directly. Each value kind has a contains check, a count,
 * a map view and two keyed lookups. The two lookups differ only in how they handle a missing key.
 */
package com.google.vr.sdk.proto;

import java.util.Map;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$ConfigurationMapOrBuilder extends MessageLiteOrBuilder {
    /**
     * In ConfigurationMap, every contains method throws NullPointerException for a null key
     * instead of returning false.
     */
    boolean containsBoolValues(String str);

    boolean containsByteValues(String str);

    boolean containsDoubleValues(String str);

    boolean containsFloatValues(String str);

    boolean containsIntValues(String str);

    boolean containsLongValues(String str);

    boolean containsStringValues(String str);

    /**
     * ConfigurationMap returns exactly what getBoolValuesMap returns.
     */
    @Deprecated
    Map getBoolValues();

    int getBoolValuesCount();

    /**
     * ConfigurationMap returns an unmodifiable view, so edits must go through its mutable map
     * accessors.
     */
    Map getBoolValuesMap();

    /**
     * Returns the second argument, which may itself be null, when the key is absent; a null key
     * throws NullPointerException.
     */
    TrackingConfigurationProtos$BoolEntry getBoolValuesOrDefault(String str,
            TrackingConfigurationProtos$BoolEntry trackingConfigurationProtos$BoolEntry);

    /**
     * An absent key throws IllegalArgumentException, and a null key throws NullPointerException.
     */
    TrackingConfigurationProtos$BoolEntry getBoolValuesOrThrow(String str);

    @Deprecated
    Map getByteValues();

    int getByteValuesCount();

    Map getByteValuesMap();

    TrackingConfigurationProtos$BytesEntry getByteValuesOrDefault(String str,
            TrackingConfigurationProtos$BytesEntry trackingConfigurationProtos$BytesEntry);

    TrackingConfigurationProtos$BytesEntry getByteValuesOrThrow(String str);

    @Deprecated
    Map getDoubleValues();

    int getDoubleValuesCount();

    Map getDoubleValuesMap();

    TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrDefault(String str,
            TrackingConfigurationProtos$DoubleEntry trackingConfigurationProtos$DoubleEntry);

    TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrThrow(String str);

    @Deprecated
    Map getFloatValues();

    int getFloatValuesCount();

    Map getFloatValuesMap();

    TrackingConfigurationProtos$FloatEntry getFloatValuesOrDefault(String str,
            TrackingConfigurationProtos$FloatEntry trackingConfigurationProtos$FloatEntry);

    TrackingConfigurationProtos$FloatEntry getFloatValuesOrThrow(String str);

    @Deprecated
    Map getIntValues();

    int getIntValuesCount();

    Map getIntValuesMap();

    TrackingConfigurationProtos$IntEntry getIntValuesOrDefault(String str,
            TrackingConfigurationProtos$IntEntry trackingConfigurationProtos$IntEntry);

    TrackingConfigurationProtos$IntEntry getIntValuesOrThrow(String str);

    @Deprecated
    Map getLongValues();

    int getLongValuesCount();

    Map getLongValuesMap();

    TrackingConfigurationProtos$LongEntry getLongValuesOrDefault(String str,
            TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry);

    TrackingConfigurationProtos$LongEntry getLongValuesOrThrow(String str);

    @Deprecated
    Map getStringValues();

    int getStringValuesCount();

    Map getStringValuesMap();

    TrackingConfigurationProtos$StringEntry getStringValuesOrDefault(String str,
            TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry);

    TrackingConfigurationProtos$StringEntry getStringValuesOrThrow(String str);
}
