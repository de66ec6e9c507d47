/*
 * Declares read-only access to developer preference fields: each field pairs a has* method that
 * reports presence with a get* method that reads the value, and nothing here sets a value. Eight
 * fields are booleans; the other four return types declared elsewhere in Preferences.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$DeveloperPrefsOrBuilder extends MessageLiteOrBuilder {
    /**
     * A boolean getter gives no presence signal of its own, so ask the matching has* first where
     * an unset field must differ from false.
     */
    boolean hasPerformanceMonitoringEnabled();
    boolean getPerformanceMonitoringEnabled();
    boolean hasPerformanceHudEnabled();
    boolean getPerformanceHudEnabled();
    boolean hasMotophoPatchMode();
    Preferences$DeveloperPrefs$MotophoPatchMode getMotophoPatchMode();
    boolean hasFrameTrackerEnabled();
    boolean getFrameTrackerEnabled();
    boolean hasOpenglKhrDebugEnabled();
    boolean getOpenglKhrDebugEnabled();
    boolean hasSensorLoggingEnabled();
    boolean getSensorLoggingEnabled();
    boolean hasDeveloperLoggingEnabled();
    boolean getDeveloperLoggingEnabled();
    boolean hasAllowArSessionUpdate();
    boolean getAllowArSessionUpdate();
    boolean hasTrackingConfigurationParams();
    Preferences$TrackingConfigurationParams getTrackingConfigurationParams();
    boolean hasPlayAreaSettings();
    Preferences$PlayAreaSettings getPlayAreaSettings();
    boolean hasSafetyCylinderParams();
    Preferences$SafetyCylinderParams getSafetyCylinderParams();
    boolean hasPerformanceLoggingActivated();
    boolean getPerformanceLoggingActivated();
}
