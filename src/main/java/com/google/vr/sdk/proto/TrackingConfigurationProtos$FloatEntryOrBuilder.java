/*
 * Read accessors for a repeated float field, shared by FloatEntry and its builder.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$FloatEntryOrBuilder extends MessageLiteOrBuilder {
    float getValue(int index);

    int getValueCount();

    List<Float> getValueList();
}
