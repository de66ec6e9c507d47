/*
 * Boolean flag stored in SharedPreferences under gConfigFlags: followed by its key, and read from
 * the fetched config in the configns:p4 namespace.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanFlag extends ConfigFlag {
    private GConfig config;

    public BooleanFlag(GConfig gConfig, String key, Boolean defaultValue) {
        super(gConfig, key, defaultValue);
        this.config = gConfig;
    }

    @Override
    public final Object readPreference() {
        // Returns the default when the key was never saved, for example before the first
        // successful fetch has been written.
        return this.config.preferences.getBoolean(
                "gConfigFlags:".concat(String.valueOf(this.key)),
                ((Boolean) this.defaultValue).booleanValue());
    }

    @Override
    public final void writePreference(Object obj,
            SharedPreferences.Editor editor) {
        // The cast requires a Boolean value, which fetchFromConfig supplies through
        // ConfigFlag.write.
        editor.putBoolean(
                "gConfigFlags:".concat(String.valueOf(this.key)),
                ((Boolean) obj).booleanValue());
    }

    @Override
    public final Object fetchFromConfig() {
        return this.config.latestConfig.getBoolean(this.key,
                ((Boolean) this.defaultValue).booleanValue(), "configns:p4");
    }
}
