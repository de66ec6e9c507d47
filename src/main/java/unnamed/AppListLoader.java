/*
 * Builds the app lists for a VrAppSource off the main thread and hands them back through the
 * source's handler. run() first turns every activity the resolver reports into a LaunchableApp.
 * When the source's launcher-apps flag is set, it then adds launcher activities it has not yet
 * seen. Both sets are indexed by flattened component name, and the pinned and recent names saved
 * in the AppInfo provider are resolved through that index. Names that no longer resolve are
 * deleted from the provider. The four resulting lists are posted together in one message with what
 * code 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * AppListLoader collects the launchable apps and their VR metadata together with the saved pinned
 * and recent apps, and posts the result to the handler of its {@link VrAppSource}.
 */
final class AppListLoader implements Runnable {
  /**
   * The loader reads the source's resolver, package manager, launcher apps, AppInfo client and
   * handler, and deletes stale provider entries through it.
   */
  final VrAppSource source;

  public AppListLoader(VrAppSource source) {
    this.source = source;
  }

  @Override
  public final void run() {
    // Query the activities together with their meta-data.
    List<ResolveInfo> infos = source.resolver.queryActivities(PackageManager.GET_META_DATA);
    // An entry is dropped, with a warning, when its package name, activity name, label or icon is
    // missing. Only entries that reach LaunchableApp.create are added below.
    ArrayList<LaunchableApp> apps = new ArrayList<>(infos.size());
    int appsSize = infos.size();
    for (int i = 0; i < appsSize; i++) {
      ResolveInfo info = infos.get(i);
      LaunchableApp appInfo = null;
      String packageName = info.activityInfo.packageName;
      if (packageName == null) {
        Log.w("VrAppSource", "packageName not set in activityInfo");
      } else {
        String activityName = info.activityInfo.name;
        if (activityName == null) {
          Log.w("VrAppSource", "activityName not set in activityInfo");
        } else {
          CharSequence label = info.loadLabel(source.packageManager);
          if (label == null) {
            Log.w("VrAppSource", "application label not found for " + packageName);
          } else {
            // Prefer the VR icon from the meta-data, fall back to the application icon.
            int icon = VrAppSource.getMetaDataInt(info.activityInfo, "com.google.android.vr.icon");
            // Example: an activity without the VR icon meta-data reads 0 here and takes the
            // application icon. If that icon is also 0, the app is skipped.
            if (icon == 0) {
              icon = info.activityInfo.applicationInfo.icon;
            }
            if (icon != 0) {
              int iconBackground =
                  VrAppSource.getMetaDataInt(
                      info.activityInfo, "com.google.android.vr.icon_background");
              // Resolver entries pass false as the last argument to create, while launcher entries
              // below pass true.
              appInfo =
                  LaunchableApp.create(
                      label.toString(),
                      packageName,
                      activityName,
                      icon,
                      iconBackground,
                      VrAppSource.isThirdPartyApp(info.activityInfo.applicationInfo),
                      false);
            } else {
              Log.w("VrAppSource", "foreground icon not found for " + packageName);
            }
          }
        }
      }
      if (appInfo != null) {
        apps.add(appInfo);
      }
    }
    // The list is sorted with LaunchableApp's natural ordering before the launcher list is built.
    Collections.sort(apps);

    ArrayList<LaunchableApp> launcherApps = new ArrayList<>();
    // Load the list of apps in default launcher, these launchable activities may or may not be
    // VR enabled.
    if (source.includeLauncherApps) {
      // These are the flattened names of the resolver apps. An activity found by both queries is
      // therefore kept only in apps and not repeated in launcherApps.
      HashSet<String> existingApps = new HashSet<>();
      for (int i = 0; i < apps.size(); i++) {
        existingApps.add(apps.get(i).getComponentName().flattenToString());
      }
      // A null package asks for the launchable activities of every package, for the current user
      // only.
      List<LauncherActivityInfo> launcherActivityInfos =
          source.launcherApps.getActivityList(null, android.os.Process.myUserHandle());
      for (LauncherActivityInfo launcherActivityInfo : launcherActivityInfos) {
        ComponentName componentName = launcherActivityInfo.getComponentName();
        // Skip the VR home activity.
        if (("com.google.android.vr.home".equals(componentName.getPackageName())
            && "com.google.android.apps.vr.home.app.MainActivity"
                .equals(componentName.getClassName()))) {
          continue;
        }
        if (existingApps.contains(componentName.flattenToString())) {
          continue;
        }
        ApplicationInfo applicationInfo = launcherActivityInfo.getApplicationInfo();
        LaunchableApp appInfo;
        // Launcher entries get no meta-data lookup: the application icon is required and the
        // background is always 0.
        if (applicationInfo.icon != 0) {
          appInfo =
              LaunchableApp.create(
                  launcherActivityInfo.getLabel().toString(),
                  componentName.getPackageName(),
                  componentName.getClassName(),
                  applicationInfo.icon,
                  0,
                  VrAppSource.isThirdPartyApp(launcherActivityInfo.getApplicationInfo()),
                  true);
        } else {
          Log.w("VrAppSource", "foreground icon not found for " + componentName.flattenToString());
          appInfo = null;
        }
        if (appInfo != null) {
          launcherApps.add(appInfo);
        }
      }
      Collections.sort(launcherApps);
    }
    // This index resolves saved names, keyed in the same flattenToString form that savePinnedApps
    // writes.
    HashMap<String, LaunchableApp> componentNameAppInfoMap = new HashMap<>();

    for (int i = 0; i < apps.size(); i++) {
      LaunchableApp app = apps.get(i);
      componentNameAppInfoMap.put(app.getComponentName().flattenToString(), app);
    }

    // Launcher entries exclude names already in apps, so these puts add new keys rather than
    // replace resolver entries.
    if (source.includeLauncherApps) {
      for (int i = 0; i < launcherApps.size(); i++) {
        LaunchableApp app = launcherApps.get(i);
        componentNameAppInfoMap.put(app.getComponentName().flattenToString(), app);
      }
    }

    // Read the saved pinned and recent apps from the AppInfo provider.
    AppInfoProviderClient appInfoClient = source.appInfoClient;
    AppInfoList infoList;
    // Every failure on the provider path falls back to DEFAULT_INSTANCE, so the load still
    // completes and posts apps and launcherApps.
    if (!appInfoClient.providerExists()) {
      Log.e("AppInfoClient", "Content provider for AppInfo does not exist.");
      infoList = AppInfoList.DEFAULT_INSTANCE;
    } else {
      try {
        // try-with-resources closes the cursor on every path. Only the proto column of the first
        // row is read.
        try (Cursor cursor =
            appInfoClient.providerClient.query(AppInfoContract.appInfoUri, null, null, null, null)) {
          if (cursor == null || !cursor.moveToFirst()) {
            Log.e("AppInfoClient", "Invalid cursor for AppInfo query.");
            infoList = AppInfoList.DEFAULT_INSTANCE;
          } else {
            int columnIndex = cursor.getColumnIndex("proto");
            if (columnIndex < 0) {
              Log.e("AppInfoClient", "Invalid column index for AppInfo query.");
              infoList = AppInfoList.DEFAULT_INSTANCE;
            } else {
              byte[] blob = cursor.getBlob(columnIndex);
              if (blob == null) {
                Log.e("AppInfoClient", "Error retrieving blob data for AppInfo query cursor.");
                infoList = AppInfoList.DEFAULT_INSTANCE;
              } else {
                // parseFrom can throw InvalidProtoException, which is caught below and handled the
                // same way as a remote failure.
                infoList =
                    (AppInfoList) GeneratedMessageLite.parseFrom(AppInfoList.DEFAULT_INSTANCE, blob);
              }
            }
          }
        }
      } catch (RemoteException e) {
        Log.e("AppInfoClient", "RemoteException while building VrCoreAppInfoResponse:", e);
        infoList = AppInfoList.DEFAULT_INSTANCE;
      } catch (InvalidProtoException e) {
        Log.e("AppInfoClient", "Invalid VrCoreAppInfoResponse:", e);
        infoList = AppInfoList.DEFAULT_INSTANCE;
      } catch (SecurityException e) {
        Log.e("AppInfoClient", "AppInfoProvider is not exported to this process:", e);
        infoList = AppInfoList.DEFAULT_INSTANCE;
      }
    }

    ProtoBuilder builder = infoList.toBuilder();

    ArrayList<LaunchableApp> pinnedApps =
        new ArrayList<>(
            infoList.b.size());

    // Pinned apps keep their stored order. A name missing from the index is not added and is
    // deleted from the provider.
    for (Object pinned : Collections.unmodifiableList(infoList.b)) {
      String pinnedApp = (String) pinned;
      if (componentNameAppInfoMap.get(pinnedApp) != null) {
        pinnedApps.add(componentNameAppInfoMap.get(pinnedApp));
      } else {
        source.removeStaleComponent(pinnedApp);
      }
    }

    ArrayList<LaunchableApp> recentApps =
        new ArrayList<>(componentNameAppInfoMap.size());

    // The entries are copied into an array so they can be sorted; the stored list itself is only
    // read.
    AppInfoEntry[] recent = (AppInfoEntry[]) Collections.unmodifiableList(
            infoList.a).toArray(new AppInfoEntry[0]);

    // Recent entries are sorted by TimestampComparator and read in that order.
    Arrays.sort(recent, TimestampComparator.INSTANCE);

    // Same rule as pinned apps: each entry's b is looked up, and unknown names are removed from
    // the provider.
    for (AppInfoEntry entry : Arrays.asList(recent)) {
      if (componentNameAppInfoMap.get(entry.b) != null) {
        recentApps.add(componentNameAppInfoMap.get(entry.b));
      } else {
        source.removeStaleComponent(entry.b);
      }
    }

    // The payload carries this loader in its callback slot, followed by the apps, pinned, recent
    // and launcher lists in slot order.
    MessagePayload payload = MessagePayload.obtain();
    payload.callback = this;
    payload.first = apps;
    payload.second = pinnedApps;
    payload.third = recentApps;
    payload.fourth = launcherApps;

    // The message is sent with what code 1 to source.handler, which VrAppSource builds on the main
    // looper.
    Message msg = Message.obtain(source.handler, 1, payload);
    msg.sendToTarget();
  }
}
