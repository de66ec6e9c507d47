/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsyncOrBuilder extends MessageLiteOrBuilder {
}
