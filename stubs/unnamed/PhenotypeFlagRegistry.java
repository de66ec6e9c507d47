// Stand-in for the Play services Phenotype flag registry: the flags a package declares, by name,
// with their defaults (Play services, which would override them, is not here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PhenotypeFlagRegistry {
    private static final Map<String, Object> defaults = new HashMap<>();

    private PhenotypeFlagRegistry() {}

    public static synchronized void addFlag(String name, String packageName, String gservicesName,
            int kind, boolean skipGservices, boolean directBootAware, Object defaultValue) {
        defaults.put(packageName + "/" + name, defaultValue);
    }
}
