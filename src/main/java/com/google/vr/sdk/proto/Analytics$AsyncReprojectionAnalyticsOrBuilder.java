/*
 * Read access that the reprojection analytics message implements: the missed-vsync total and the
 * frame rate, each with a presence check, plus an indexed list of vsync statuses and its size.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Analytics$AsyncReprojectionAnalyticsOrBuilder extends MessageLiteOrBuilder {
    boolean hasTotalMissedVsyncs();
    int getTotalMissedVsyncs();
    boolean hasFps();
    float getFps();
    List<Analytics$AsyncReprojectionAnalytics$VsyncStatus> getVsyncStatusList();
    int getVsyncStatusCount();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus getVsyncStatus(int index);
}
