/*
 * Builds AnalyticsSample messages with one timestamp and two nested sub-messages, delegating every
 * accessor to the wrapped instance cast to AnalyticsSample. Mutators call copyOnWrite before
 * writing, then return this for chaining. Getters and has methods only read, so they skip
 * copyOnWrite.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Analytics$AnalyticsSample$Builder extends ProtoBuilder 
    implements Analytics$AnalyticsSampleOrBuilder {
    
    Analytics$AnalyticsSample$Builder() {
        super(Analytics$AnalyticsSample.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasTimestampNanoseconds() {
        return ((Analytics$AnalyticsSample) instance).hasTimestampNanoseconds();
    }
    @Override
    public final long getTimestampNanoseconds() {
        return ((Analytics$AnalyticsSample) instance)
            .getTimestampNanoseconds();
    }
    /**
     * Order matters: copyOnWrite comes before the write in every mutator below, and a new mutator
     * should keep that order.
     */
    public final Analytics$AnalyticsSample$Builder setTimestampNanoseconds(long value) {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance)
            .setTimestampNanoseconds(value);
        return this;
    }
    public final Analytics$AnalyticsSample$Builder clearTimestampNanoseconds() {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance)
            .clearTimestampNanoseconds();
        return this;
    }

    @Override
    public final boolean hasAsyncReprojectionAnalytics() {
        return ((Analytics$AnalyticsSample) instance)
            .hasAsyncReprojectionAnalytics();
    }
    @Override
    public final Analytics$AsyncReprojectionAnalytics getAsyncReprojectionAnalytics() {
        // Returns whatever the instance holds; whether an unset field yields null or a default is
        // decided in AnalyticsSample.
        return ((Analytics$AnalyticsSample) instance)
            .getAsyncReprojectionAnalytics();
    }
    public final Analytics$AnalyticsSample$Builder setAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics value) {
        copyOnWrite();
        // The value overload goes through a static helper on AnalyticsSample that receives the
        // instance explicitly, rather than through an instance method.
        Analytics$AnalyticsSample.setAsyncReprojectionAnalyticsFromValue((Analytics$AnalyticsSample) instance, value);
        return this;
    }
    /**
     * Takes the sub-message builder itself, not a built message; turning it into a value is left
     * to setAsyncReprojectionAnalyticsFromBuilder.
     */
    public final Analytics$AnalyticsSample$Builder setAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics$Builder builderForValue) {
        copyOnWrite();
        Analytics$AnalyticsSample.setAsyncReprojectionAnalyticsFromBuilder((Analytics$AnalyticsSample) instance, builderForValue);
        return this;
    }
    /**
     * Merge is a separate call from set on the instance; which fields survive is decided by
     * mergeAsyncReprojectionAnalytics, not here.
     */
    public final Analytics$AnalyticsSample$Builder mergeAsyncReprojectionAnalytics(Analytics$AsyncReprojectionAnalytics value) {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance)
            .mergeAsyncReprojectionAnalytics(value);
        return this;
    }
    public final Analytics$AnalyticsSample$Builder clearAsyncReprojectionAnalytics() {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance)
            .clearAsyncReprojectionAnalytics();
        return this;
    }

    @Override
    public final boolean hasAppAnalytics() {
        return ((Analytics$AnalyticsSample) instance)
            .hasAppAnalytics();
    }
    @Override
    public final Analytics$AppAnalytics getAppAnalytics() {
        return ((Analytics$AnalyticsSample) instance).getAppAnalytics();
    }
    /**
     * Same pattern as the async reprojection field: the value and builder overloads go through
     * separate static helpers.
     */
    public final Analytics$AnalyticsSample$Builder setAppAnalytics(Analytics$AppAnalytics value) {
        copyOnWrite();
        Analytics$AnalyticsSample.setAppAnalyticsFromValue(
            (Analytics$AnalyticsSample) instance, value);
        return this;
    }
    public final Analytics$AnalyticsSample$Builder setAppAnalytics(Analytics$AppAnalytics$Builder builderForValue) {
        copyOnWrite();
        Analytics$AnalyticsSample.setAppAnalyticsFromBuilder(
            (Analytics$AnalyticsSample) instance, builderForValue);
        return this;
    }
    /**
     * Passes value unchanged to the instance's mergeAppAnalytics after copyOnWrite.
     */
    public final Analytics$AnalyticsSample$Builder mergeAppAnalytics(Analytics$AppAnalytics value) {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance).mergeAppAnalytics(value);
        return this;
    }
    public final Analytics$AnalyticsSample$Builder clearAppAnalytics() {
        copyOnWrite();
        ((Analytics$AnalyticsSample) instance)
            .clearAppAnalytics();
        return this;
    }
}
