/*
 * Read contract shared by the user-preferences message and its builder: presence checks and
 * getters for two singular fields, plus whole-list, count and indexed access to runtime features.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$UserPrefsOrBuilder extends MessageLiteOrBuilder {
    boolean hasControllerHandedness();
    Preferences$UserPrefs$Handedness getControllerHandedness();
    boolean hasDeveloperPrefs();
    Preferences$DeveloperPrefs getDeveloperPrefs();
    List<Preferences$RuntimeFeature> getRuntimeFeaturesList();
    int getRuntimeFeaturesCount();
    Preferences$RuntimeFeature getRuntimeFeatures(int index);
}
