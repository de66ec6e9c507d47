// Stand-in for the support library's media route selector (not fetchable): the route category a
// cast app asks for.
package unnamed;

public final class CastAppConfig {
    public final String category;

    CastAppConfig(String category) {
        this.category = category;
    }
}
