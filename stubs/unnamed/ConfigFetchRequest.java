// Stand-in for the Play services remote config API's fetch request.
package unnamed;

public final class ConfigFetchRequest {
    public final long cacheExpirationSeconds;

    public ConfigFetchRequest(ConfigFetchRequestBuilder builder) {
        this.cacheExpirationSeconds = builder.cacheExpirationSeconds;
    }
}
