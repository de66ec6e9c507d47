// Stand-in for the runtime features of the maker's GVR NDK user prefs (com.google.vr.ndk.base):
// features an app can ask the user to turn on. Each has its id in the prefs proto (this stand-in's
// own numbering), its request tag (the constant's name) and the preference key that stores whether
// it is on (the value of VrCore's settings_see_through_key string).
package com.google.vr.ndk.base;

public enum UserPrefs$RuntimeFeature {
    GVR_BETA_FEATURE_SEE_THROUGH(1, "settings_see_through_key");

    public final int id;
    public final String prefKey;

    UserPrefs$RuntimeFeature(int id, String prefKey) {
        this.id = id;
        this.prefKey = prefKey;
    }

    /** One entry per tag, in order; null for a tag naming no feature. Null tags give none. */
    public static UserPrefs$RuntimeFeature[] fromTags(String[] tags) {
        if (tags == null) {
            return new UserPrefs$RuntimeFeature[0];
        }
        UserPrefs$RuntimeFeature[] features = new UserPrefs$RuntimeFeature[tags.length];
        for (int i = 0; i < tags.length; i++) {
            for (UserPrefs$RuntimeFeature feature : values()) {
                if (feature.name().equals(tags[i])) {
                    features[i] = feature;
                }
            }
        }
        return features;
    }
}
