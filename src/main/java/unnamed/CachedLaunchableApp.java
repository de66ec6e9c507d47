/*
 * Adds a lazily built ComponentName and launch Intent to the app value type. Each getter uses
 * double-checked locking on this object with volatile fields, so the value is built once and later
 * reads skip the lock. getIntent builds its intent through getComponentName, so both use the same
 * ComponentName.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.google.vr.ndk.base.DaydreamApi;

final class CachedLaunchableApp extends LaunchableAppValue {

    private transient volatile ComponentName cachedComponent;
    private transient volatile Intent cachedIntent;

    public CachedLaunchableApp(String label, String packageName, String activityName, int foregroundIconResId, int backgroundIconResId, boolean canUninstall, boolean is2dApp) {
        super(label, packageName, activityName, foregroundIconResId, backgroundIconResId, canUninstall, is2dApp);
    }

    @Override
    public final ComponentName getComponentName() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a value.
        if (cachedComponent == null) {
            synchronized (this) {
                if (cachedComponent == null) {
                    cachedComponent = new ComponentName(packageName, activityName);
                    if (cachedComponent == null) {
                        throw new NullPointerException("componentName() cannot return null");
                    }
                }
            }
        }
        return cachedComponent;
    }

    @Override
    public final Intent getIntent() {
        if (cachedIntent == null) {
            synchronized (this) {
                if (cachedIntent == null) {
                    Intent intent;
                    // 2D apps get a plain explicit intent for the component; other apps get the
                    // intent from DaydreamApi.createVrIntent. Both then carry the VR launch extra
                    // set to true.
                    if (this.is2dApp) {
                        intent = new Intent();
                        intent.setComponent(getComponentName());
                    } else {
                        intent = DaydreamApi.createVrIntent(getComponentName());
                    }
                    intent.putExtra("android.intent.extra.VR_LAUNCH", true);
                    cachedIntent = intent;
                    if (cachedIntent == null) {
                        throw new NullPointerException("intent() cannot return null");
                    }
                }
            }
        }
        return cachedIntent;
    }

}
