/*
 * Builder over an AppAnalytics message that exposes reads only: it starts from the message's
 * default instance, and each getter casts the wrapped instance and forwards to it, so values match
 * the message field for field.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Analytics$AppAnalytics$Builder extends ProtoBuilder implements Analytics$AppAnalyticsOrBuilder {
    Analytics$AppAnalytics$Builder() {
        super(Analytics$AppAnalytics.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasFps() {
        return ((Analytics$AppAnalytics) instance).hasFps();
    }

    @Override
    public final float getFps() {
        return ((Analytics$AppAnalytics) instance).getFps();
    }

    @Override
    public final List<Analytics$AppAnalytics$SubmitStatus> getSubmitStatusList() {
        // Wrapped unmodifiable so callers cannot add, remove or replace submit statuses in the
        // wrapped message through this list.
        return Collections.unmodifiableList(((Analytics$AppAnalytics) instance).getSubmitStatusList());
    }

    @Override
    public final int getSubmitStatusCount() {
        return ((Analytics$AppAnalytics) instance).getSubmitStatusCount();
    }

    @Override
    public final Analytics$AppAnalytics$SubmitStatus getSubmitStatus(int index) {
        return ((Analytics$AppAnalytics) instance).getSubmitStatus(index);
    }
}
