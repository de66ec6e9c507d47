/*
 * Abstract description of a launchable app: label, package and activity names, two icon resource
 * ids and two flags, with create returning the caching implementation. Apps are ordered by label
 * alone, so two apps with the same label compare as 0 even when equals in the value type tells
 * them apart.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public abstract class LaunchableApp implements Comparable {

    /**
     * Uses case-sensitive String ordering, so "Zed" sorts before "apple" because uppercase letters
     * have lower char values.
     */
    @Override
    public final int compareTo(Object obj) {
        LaunchableApp installedApp = (LaunchableApp) obj;
        return getLabel().compareTo(installedApp.getLabel());
    }


    public static LaunchableApp create(String label, String packageName, String activityName, int foregroundIconResId, int backgroundIconResId, boolean canUninstall, boolean is2dApp) {
        return new CachedLaunchableApp(label, packageName, activityName, foregroundIconResId, backgroundIconResId, canUninstall, is2dApp);
    }

    public abstract String getLabel();

    public abstract String getPackageName();

    public abstract String getActivityName();

    public abstract int getForegroundIconResId();

    public abstract int getBackgroundIconResId();

    public abstract boolean getCanUninstall();

    public abstract boolean getIs2dApp();

    /**
     * These base versions throw; CachedLaunchableApp overrides both.
     */
    public Intent getIntent() {
        throw new NullPointerException();
    }

    public ComponentName getComponentName() {
        throw new NullPointerException();
    }

}
