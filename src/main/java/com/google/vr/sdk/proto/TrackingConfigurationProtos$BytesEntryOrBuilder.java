/*
 * Accessors for the single bytes field; hasValue reports whether a value was explicitly set.
 */
package com.google.vr.sdk.proto;

import unnamed.ByteString;
import unnamed.MessageLiteOrBuilder;

public interface TrackingConfigurationProtos$BytesEntryOrBuilder extends MessageLiteOrBuilder {
    ByteString getValue();

    boolean hasValue();
}
