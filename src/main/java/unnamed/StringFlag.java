/*
 * String flag stored in SharedPreferences under gConfigFlags: followed by its key, and read from
 * the fetched config in the configns:p4 namespace.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringFlag extends ConfigFlag {
    private GConfig config;

    public StringFlag(GConfig gConfig, String key, String defaultValue) {
        super(gConfig, key, defaultValue);
        this.config = gConfig;
    }

    @Override
    public final Object readPreference() {
        // The value needs no unboxing, so the stored string, or the default when nothing is saved,
        // is returned as is.
        return this.config.preferences.getString(
                "gConfigFlags:".concat(String.valueOf(this.key)), (String) this.defaultValue);
    }

    @Override
    public final void writePreference(Object obj,
            SharedPreferences.Editor editor) {
        editor.putString("gConfigFlags:".concat(String.valueOf(this.key)), (String) obj);
    }

    @Override
    public final Object fetchFromConfig() {
        return this.config.latestConfig.getString(this.key, (String) this.defaultValue, "configns:p4");
    }
}
