// Stand-in for the Play services remote config API's fetch result: a status and the fetched
// values, by namespace then key.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Map;

/**
 * Values sit by namespace then key; a missing namespace or key yields the caller's default, else
 * the string parsed as needed.
 */
public final class ConfigFetchResult implements Result {
    private final Status status;
    private final Map<String, Map<String, String>> values;

    public ConfigFetchResult(Status status, Map<String, Map<String, String>> values) {
        this.status = status;
        this.values = values;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    private String value(String key, String namespace) {
        Map<String, String> space = values.get(namespace);
        return space == null ? null : space.get(key);
    }

    public long getLong(String key, long defaultValue, String namespace) {
        String v = value(key, namespace);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public boolean getBoolean(String key, boolean defaultValue, String namespace) {
        String v = value(key, namespace);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public String getString(String key, String defaultValue, String namespace) {
        String v = value(key, namespace);
        return v == null ? defaultValue : v;
    }
}
