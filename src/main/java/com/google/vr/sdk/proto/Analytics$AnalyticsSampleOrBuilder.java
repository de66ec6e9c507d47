/*
 * Read access to a sample's three fields; check presence first, since unset nested getters return
 * the default instance rather than null.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Analytics$AnalyticsSampleOrBuilder extends MessageLiteOrBuilder {
    boolean hasTimestampNanoseconds();
    long getTimestampNanoseconds();
    boolean hasAsyncReprojectionAnalytics();
    Analytics$AsyncReprojectionAnalytics getAsyncReprojectionAnalytics();
    boolean hasAppAnalytics();
    Analytics$AppAnalytics getAppAnalytics();
}
