/*
 * Adds the current app's identity to each outgoing controller event. AppInfoClient.setComponent
 * writes the component and its looked-up infos under lock, and enrich reads them under the same
 * lock when an event is logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.EventDetails;
import com.google.common.logging.nano.AppInfo;

final class AppInfoProvider implements EventEnricher
{
    ComponentName component;
    ApplicationInfo appInfo;
    PackageInfo packageInfo;
    /**
     * Guards the three fields above; both the writer in AppInfoClient and enrich hold it.
     */
    final Object lock;
    final PackageManager packageManager;
    
    public AppInfoProvider(final Context context) {
        this.lock = new Object();
        this.packageManager = context.getPackageManager();
    }
    
    @Override
    public final void enrich(final ControllerEvent controllerEvent) {
        if (controllerEvent.details == null) {
            controllerEvent.details = new EventDetails();
        }
        // The type is set even when no component is known, so every enriched event is tagged
        // whether or not app details follow.
        controllerEvent.details.type = 11;
        synchronized (this.lock) {
            if (this.component != null) {
                controllerEvent.details.app = new AppInfo();
                controllerEvent.details.app.packageName = this.component.getPackageName();
                // Label and version are each filled only if their lookup succeeded; the package
                // name comes from the component alone.
                if (this.appInfo != null) {
                    controllerEvent.details.app.appLabel = (String)this.packageManager.getApplicationLabel(this.appInfo);
                }
                if (this.packageInfo != null) {
                    controllerEvent.details.app.versionName = this.packageInfo.versionName;
                }
            }
        }
    }
}
