package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects settings for a {@link SettingsBatch}; a later value for the same URI replaces the earlier. */
public final class SettingsBatchBuilder {
    private final Map<Uri, ContentValues> settings = new LinkedHashMap<>();

    public SettingsBatchBuilder put(Uri uri, ContentValues values) {
        settings.put(uri, values);
        return this;
    }

    public SettingsBatch build() {
        return new SettingsBatch(new LinkedHashMap<>(settings));
    }
}
