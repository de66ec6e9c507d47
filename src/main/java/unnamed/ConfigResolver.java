/*
 * Typed flag lookup by string key, with one getter per value type.
 */
package unnamed;

public interface ConfigResolver {

    public boolean getBoolean(String key);

    public long getLong(String key);

    public String getString(String key);

    public byte[] getBytes(String key);
}
