/*
 * A LinkedHashMap, so entries iterate in insertion order, that rejects null keys and values and
 * refuses changes once isMutable is cleared. The shared emptyMapField is frozen when the class
 * loads; a writer calls mutableCopy to get a writable map holding the same entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field: writable until the message holding it is built. */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public static final MapFieldLite emptyMapField = new MapFieldLite();

    static {
        emptyMapField.isMutable = false;
    }

    public boolean isMutable = true;

    private MapFieldLite() {
    }

    private MapFieldLite(Map<K, V> source) {
        super(source);
    }

    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(this);
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Goes through put one entry at a time, so each entry gets the mutability and null checks;
        // a failure partway leaves the earlier entries in place.
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
