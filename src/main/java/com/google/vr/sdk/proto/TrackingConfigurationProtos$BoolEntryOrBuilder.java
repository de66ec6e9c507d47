/*
 * Read-only accessors shared by the boolean-list message and its builder.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$BoolEntryOrBuilder extends MessageLiteOrBuilder {
    boolean getValue(int i);

    int getValueCount();

    List getValueList();
}
