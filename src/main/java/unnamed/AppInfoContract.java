package unnamed;

import android.net.Uri;

/**
 * Where VrCore's app info provider keeps the launcher's pinned and recently used VR apps: one row
 * with the AppInfoList in its "proto" column, and the pinned list to update.
 */
public final class AppInfoContract {
  public static final String AUTHORITY = "com.google.vr.vrcore.appinfo";
  public static final Uri appInfoUri = Uri.parse("content://" + AUTHORITY + "/app_info");
  public static final Uri pinnedAppsUri = Uri.parse("content://" + AUTHORITY + "/pinned_apps");

  private AppInfoContract() {}
}
