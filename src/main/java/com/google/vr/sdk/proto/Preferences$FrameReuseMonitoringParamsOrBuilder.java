/*
 * Declares read access to six frame-reuse fields, four long and two float, each with a has* check;
 * the message and its Builder both implement it.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$FrameReuseMonitoringParamsOrBuilder extends MessageLiteOrBuilder {
    boolean hasFrameWindowMs();
    long getFrameWindowMs();
    boolean hasFailureProportion();
    float getFailureProportion();
    boolean hasRecoveryProportion();
    float getRecoveryProportion();
    boolean hasFadeInDurationMs();
    long getFadeInDurationMs();
    boolean hasFadeOutDurationMs();
    long getFadeOutDurationMs();
    boolean hasPromptUserToKillDelayMs();
    long getPromptUserToKillDelayMs();
}
