/*
 * Typed lookups by key; SettingsProviderReader takes its fallback values from here.
 */
package unnamed;

import java.util.Set;

public interface SettingsSource {
    long getLong(String key);

    boolean getBoolean(String key);

    Set getStringSet(String key);

    String getString(String key);
}
