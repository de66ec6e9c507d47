/*
 * Content URIs for app info, recency and pinned apps, built once through Checks2.buildUri.
 */
package unnamed;

import android.net.Uri;

public final class AppInfoUris {
  public static final Uri APP_INFO_URI = Checks2.buildUri("app_info");
  public static final Uri RECENCY_URI = Checks2.buildUri("recency");
  public static final Uri PINNED_APPS_URI = Checks2.buildUri("pinned_apps");
}
