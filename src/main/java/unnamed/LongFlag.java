/*
 * Long flag stored in SharedPreferences under gConfigFlags: followed by its key, and read from the
 * fetched config in the configns:p4 namespace.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LongFlag extends ConfigFlag {
    private GConfig config;

    public LongFlag(GConfig gConfig, String key, Long defaultValue) {
        super(gConfig, key, defaultValue);
        this.config = gConfig;
    }

    @Override
    public final Object readPreference() {
        // Returns the unboxed default when the key was never saved, for example before the first
        // successful fetch has been written.
        return this.config.preferences.getLong("gConfigFlags:".concat(String.valueOf(this.key)),
                ((Long) this.defaultValue).longValue());
    }

    @Override
    public final void writePreference(Object obj,
            SharedPreferences.Editor editor) {
        // The cast requires a Long value, which fetchFromConfig supplies through ConfigFlag.write.
        editor.putLong(
                "gConfigFlags:".concat(String.valueOf(this.key)),
                ((Long) obj).longValue());
    }

    @Override
    public final Object fetchFromConfig() {
        return this.config.latestConfig.getLong(this.key,
                ((Long) this.defaultValue).longValue(), "configns:p4");
    }
}
