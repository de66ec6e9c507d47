/*
 * Read accessors for a repeated int field, shared by IntEntry and its builder.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$IntEntryOrBuilder extends MessageLiteOrBuilder {
    int getValue(int index);

    int getValueCount();

    List<Integer> getValueList();
}
