/*
 * Logging client whose events carry details of one target app. createLogger supplies an
 * AppInfoProvider, setComponent fills that provider's package data, and logCode sends a bare
 * result code under an event code.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.EventDetails;

public final class AppInfoClient extends VrAnalyticsLogger
{
    private Context context;
    
    public AppInfoClient(final Context context) {
        super(context, true);
        this.context = context;
    }
    
    /**
     * Looks up both infos under the provider's lock so enrich never sees a half-updated set. An
     * unknown package clears both, while a null component leaves them untouched but unused,
     * because enrich checks the component first.
     */
    public final void setComponent(final ComponentName component) {
        // The cast assumes getLogger returns the AppInfoProvider built by createLogger.
        final AppInfoProvider appInfoProvider = (AppInfoProvider)this.getLogger();
        synchronized (appInfoProvider.lock) {
            appInfoProvider.component = component;
            if (appInfoProvider.component != null) {
                final String packageName = appInfoProvider.component.getPackageName();
                try {
                    appInfoProvider.appInfo = appInfoProvider.packageManager.getApplicationInfo(packageName, 0);
                    appInfoProvider.packageInfo = appInfoProvider.packageManager.getPackageInfo(packageName, 0);
                }
                catch (PackageManager.NameNotFoundException ex) {
                    appInfoProvider.appInfo = null;
                    appInfoProvider.packageInfo = null;
                }
            }
        }
    }
    
    @Override
    public final EventEnricher createLogger() {
        return new AppInfoProvider(this.context);
    }
    
    /**
     * For example, logCode(7149, 201), as NfcParams calls it, logs event 7149 whose details hold
     * code 201.
     */
    public final void logCode(final int eventCode, final int code) {
        final ControllerEvent event = new ControllerEvent();
        event.details = new EventDetails();
        event.details.code = code;
        this.logEvent(eventCode, event);
    }
}
