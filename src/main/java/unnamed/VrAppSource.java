/*
 * Runs app-list loads on an executor and receives their results on the main looper through a
 * handler. load() starts at most one AppListLoader at a time, guarded by the loading flag. The
 * loader reads this object's package manager, resolver, launcher apps and AppInfo client. Stale
 * component names found during a load, and saved pinned apps, are written back to the AppInfo
 * provider through the client's query handler. The static helpers supply per-activity metadata to
 * the loader.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * VrAppSource loads various subsets of available launchable apps and extracts metadata about them
 * necessary for use in the VR UI.
 */
public final class VrAppSource {
  private static final String TAG = "VrAppSource";
  public final PackageManager packageManager;
  public final AppInfoProviderClient appInfoClient;
  public final ActivityResolver resolver;
  private final Executor executor;
  /**
   * Read once from the feature flags at construction; changing the flag later does not affect this
   * instance.
   */
  public final boolean includeLauncherApps;
  public final LauncherApps launcherApps;
  public final Handler handler;
  public final ListenerSet pendingTasks = new ListenerSet();

  public boolean started;
  public boolean loading;
  public AppListLoader loadTask;

  public ArrayList<LaunchableApp> launchableApps = new ArrayList<>();
  public ArrayList<LaunchableApp> hiddenApps = new ArrayList<>();
  public ArrayList<LaunchableApp> disabledApps = new ArrayList<>();
  public ArrayList<LaunchableApp> pendingApps = new ArrayList<>();

  public VrAppSource(
      PackageManager packageManager,
      AppInfoProviderClient appInfoClient,
      ActivityResolver resolver,
      ExecutorService executor,
      FeatureFlags3 featureFlags,
      LauncherApps launcherApps) {
    this.packageManager = packageManager;
    this.appInfoClient = appInfoClient;
    this.resolver = resolver;
    this.executor = executor;
    this.includeLauncherApps = featureFlags.isLauncherAppsEnabled();
    this.launcherApps = launcherApps;

    // Results posted by AppListLoader are handled by LoadResultHandler on the main thread.
    this.handler = new Handler(Looper.getMainLooper(), new LoadResultHandler(this));
  }

  public void addListener(Runnable runnable) {
    pendingTasks.add(runnable);
  }

  public void removeListener(Runnable runnable) {
    pendingTasks.remove(runnable);
  }

  public static boolean isThirdPartyApp(ApplicationInfo info) {
    // Example: an app with FLAG_SYSTEM clear and any other package name is third party. A system
    // app is not, and neither is the VR home package, even if it is not a system app.
    boolean isSystemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    boolean isVrHome = "com.google.android.vr.home".equals(info.packageName);
    return !isSystemApp && !isVrHome;
  }

  // Clear the intermediate state left by a previous load.
  public void reset() {
    if (loading) {
      loading = false;
      launchableApps.clear();
      hiddenApps.clear();
      disabledApps.clear();
      pendingApps.clear();
    }
  }

  /**
   * Returns 0 when the activity has no meta-data bundle or the key is absent, so callers treat 0
   * as not set.
   */
  public static int getMetaDataInt(ActivityInfo info, String name) {
    Bundle bundle = info.metaData;
    return bundle != null ? bundle.getInt(name, 0) : 0;
  }

  /**
   * Load launchable apps asynchronously. If the load operation has already been initiated, this
   * call does not trigger a second load operation.
   */
  public void load() {
    // A second call while loading is ignored, so load() never starts a second loader while one is
    // running.
    if (!loading) {
      reset();
      loading = true;
      loadTask = new AppListLoader(this);
      executor.execute(loadTask);
    }
  }

  public void shutdown() {
    if (!started) {
      return;
    }

    // While a load task is set, the AppInfo client is left open and shutdown returns without
    // closing it.
    if (loadTask != null) {
      Log.i(TAG, "Wait for loading task to finish before shutting down");
      return;
    }
    try {
      appInfoClient.close();
    } catch (Exception e) {
      Log.e(TAG, "Exception closing AppInfoClient", e);
    }
    Log.i(TAG, "Shut down VrAppSource");
  }

  public void removeStaleComponent(String flattenedComponentName) {
    Log.w(TAG, "VrCore AppInfo was not returned by PackageManager: "
        + flattenedComponentName
        + " removing from provider.");
    // unflattenFromString returns null for a string without a '/' separator. Such names are only
    // logged, not deleted.
    ComponentName componentName = ComponentName.unflattenFromString(flattenedComponentName);
    if (componentName != null) {
      // The flattened name is passed as the selection of the delete, with operation token 0 and a
      // null cookie.
      appInfoClient.queryHandler.startDelete(
          0, null, AppInfoContract.appInfoUri, componentName.flattenToString(), null);
      return;
    }
    Log.w("AppInfoClient", "Can't delete null component.");
  }

  public void savePinnedApps(List<LaunchableApp> apps) {
    List<ComponentName> componentNames = new ArrayList<>(apps.size());
    int appsSize = apps.size();
    for (int i = 0; i < appsSize; i++) {
      componentNames.add(apps.get(i).getComponentName());
    }
    List<String> flattenedNames = new ArrayList<>(componentNames.size());
    int namesSize = componentNames.size();
    for (int i = 0; i < namesSize; i++) {
      flattenedNames.add(componentNames.get(i).flattenToString());
    }
    ContentValues values = new ContentValues();
    // Names are joined with commas in list order; for example, two apps give
    // pkgA/.Main,pkgB/.Main.
    values.put("pinned_apps", TextUtils.join(",", flattenedNames));
    this.appInfoClient.queryHandler.startUpdate(
        0, null, AppInfoContract.pinnedAppsUri, values, null, null);
  }
}
