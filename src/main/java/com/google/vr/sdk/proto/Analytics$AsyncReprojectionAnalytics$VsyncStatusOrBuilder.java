/*
 * Read access to a vsync status record: a nanosecond timestamp with its presence check, plus three
 * frame outcomes, each with a has check, and getStatusCase to report which outcome the record
 * holds.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Analytics$AsyncReprojectionAnalytics$VsyncStatusOrBuilder extends MessageLiteOrBuilder {
    boolean hasTimestampNanoseconds();
    long getTimestampNanoseconds();
    boolean hasNewAppFrame();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame getNewAppFrame();
    boolean hasReusedAppFrame();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame getReusedAppFrame();
    boolean hasMissedVsync();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync getMissedVsync();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase getStatusCase();
}
