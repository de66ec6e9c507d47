// Stand-in for the maker's remote configuration texts (server-side strings by key), which may not
// be fetched. No server is reached, so it holds no text and every lookup answers its default.
package unnamed;

public final class TextResolver {
    /** The server text under the key, or the default when the server sent none. */
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
