// Stand-in for the cast SDK's control-category helper (Play services cast, not fetchable): the
// media route category of the cast receiver app with the given id.
package unnamed;

public final class StringHasher {
    public static final String CAST_CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST";

    private StringHasher() {}

    public static String hash(String appId) {
        return CAST_CATEGORY + "/" + appId;
    }
}
