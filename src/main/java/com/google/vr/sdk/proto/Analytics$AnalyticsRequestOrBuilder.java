/*
 * Read-only view shared by AnalyticsRequest and its builder; each has method reports whether the
 * matching long was set.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Analytics$AnalyticsRequestOrBuilder extends MessageLiteOrBuilder {

    boolean hasPrevSampleTimestampNanoseconds();
    long getPrevSampleTimestampNanoseconds();

    boolean hasPrevSampleVsyncTimestampNanoseconds();
    long getPrevSampleVsyncTimestampNanoseconds();
}
