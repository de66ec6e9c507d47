package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The settings read from a developer settings file: each settings URI with its values, in the
 * order of the file. Made by {@link SettingsBatchBuilder}.
 */
public final class SettingsBatch {
    private final Map<Uri, ContentValues> settings;

    SettingsBatch(Map<Uri, ContentValues> settings) {
        this.settings = Collections.unmodifiableMap(settings);
    }

    public Set<Map.Entry<Uri, ContentValues>> entrySet() {
        return settings.entrySet();
    }
}
