/*
 * Base type for one typed remote config flag, pairing a key with a default value. get reads the
 * fetched config when there is one; otherwise it returns the value stored in SharedPreferences, or
 * the default if none is stored. write copies the fetched value into a preferences editor.
 * Subclasses supply the three type-specific reads and writes, and all of them share one GConfig's
 * config, lock and preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class ConfigFlag {
    public Object defaultValue;
    public String key;
    private GConfig config;

    public ConfigFlag(GConfig gConfig, String key, Object defaultValue) {
        this.config = gConfig;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The lock is held only for the null check and the config read, so a fetch result stored in
     * the meantime is picked up on the next call.
     */
    public final Object get() {
        Object result;
        synchronized (config.configLock) {
            if (config.latestConfig != null) {
                result = fetchFromConfig();
                new StringBuilder(((String.valueOf(key).length() + 20) + String.valueOf(result).length())).append(key).append(" read from gConfig: ").append(result);
                return result;
            }
        }
        result = readPreference();
        new StringBuilder(((String.valueOf(key).length() + 30) + String.valueOf(result).length())).append(key).append(" read from SharedPreferences: ").append(result);
        return result;
    }

    /**
     * Requires latestConfig to be non-null, because fetchFromConfig reads it without a check; the
     * preference write happens outside the lock.
     */
    public final void write(SharedPreferences.Editor editor) {
        Object gConfigValue;
        synchronized (config.configLock) {
            gConfigValue = fetchFromConfig();
        }
        writePreference(gConfigValue, editor);
    }

    public abstract Object readPreference();

    public abstract void writePreference(Object obj, SharedPreferences.Editor editor);

    public abstract Object fetchFromConfig();
}
