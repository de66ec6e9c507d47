// Stand-in for the Play services remote config API's fetch request builder.
package unnamed;

public final class ConfigFetchRequestBuilder {
    public long cacheExpirationSeconds;
}
