// Stand-in for the support library's media route selector builder (not fetchable).
package unnamed;

public final class CastConfigBuilder {
    private String category;

    public CastConfigBuilder setAppId(String category) {
        this.category = category;
        return this;
    }

    public CastAppConfig build() {
        return new CastAppConfig(category);
    }
}
