/*
 * Builds AnalyticsRequest messages that hold two optional nanosecond timestamps, forwarding every
 * call to the wrapped instance cast to AnalyticsRequest. Reads go straight to the instance. Each
 * setter or clearer first calls copyOnWrite, then changes the instance, then returns this so calls
 * can be chained.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Analytics$AnalyticsRequest$Builder extends ProtoBuilder 
    implements Analytics$AnalyticsRequestOrBuilder {
    
    /**
     * Package-private: the NEW_BUILDER case of AnalyticsRequest.dynamicMethod constructs it,
     * starting from DEFAULT_INSTANCE.
     */
    Analytics$AnalyticsRequest$Builder() {
        super(Analytics$AnalyticsRequest.DEFAULT_INSTANCE);
    }


    @Override
    public final boolean hasPrevSampleTimestampNanoseconds() {
        return ((Analytics$AnalyticsRequest) instance)
            .hasPrevSampleTimestampNanoseconds();
    }
    @Override
    public final long getPrevSampleTimestampNanoseconds() {
        return ((Analytics$AnalyticsRequest) instance)
            .getPrevSampleTimestampNanoseconds();
    }

    public final Analytics$AnalyticsRequest$Builder setPrevSampleTimestampNanoseconds(long value) {
        // Setting also turns on bit 1 of bitField0_, so hasPrevSampleTimestampNanoseconds is true
        // afterwards even when value is 0.
        copyOnWrite();
        ((Analytics$AnalyticsRequest) instance)
            .setPrevSampleTimestampNanoseconds(value);
        return this;
    }

    public final Analytics$AnalyticsRequest$Builder clearPrevSampleTimestampNanoseconds() {
        // Turns off bit 1 and zeroes the field, so afterwards has returns false and get returns
        // 0L.
        copyOnWrite();
        ((Analytics$AnalyticsRequest) instance)
            .clearPrevSampleTimestampNanoseconds();
        return this;
    }

    @Override
    public final boolean hasPrevSampleVsyncTimestampNanoseconds() {
        return ((Analytics$AnalyticsRequest) instance)
            .hasPrevSampleVsyncTimestampNanoseconds();
    }
    @Override
    public final long getPrevSampleVsyncTimestampNanoseconds() {
        return ((Analytics$AnalyticsRequest) instance)
            .getPrevSampleVsyncTimestampNanoseconds();
    }

    public final Analytics$AnalyticsRequest$Builder setPrevSampleVsyncTimestampNanoseconds(long value) {
        copyOnWrite();
        ((Analytics$AnalyticsRequest) instance)
            .setPrevSampleVsyncTimestampNanoseconds(value);
        return this;
    }

    public final Analytics$AnalyticsRequest$Builder clearPrevSampleVsyncTimestampNanoseconds() {
        copyOnWrite();
        ((Analytics$AnalyticsRequest) instance)
            .clearPrevSampleVsyncTimestampNanoseconds();
        return this;
    }
}
