/*
 * Lazily filled slot: value holds a result once computed is true.
 */
package unnamed;

public final class CacheEntry {
    public boolean computed;
    public Object value;

    private CacheEntry() {
    }

    public CacheEntry(byte[] unused) {
    }
}
