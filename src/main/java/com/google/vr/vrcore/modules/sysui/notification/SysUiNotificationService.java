/*
 * Bound service that hosts the system UI notification side in its own process. onCreate names the
 * process, loads the native library, fetches the notification source and picks a binder delegate
 * from a feature flag. onBind hands out that delegate's binder and onUnbind tells it the client
 * left, so both rely on onCreate having run first.
 */
package com.google.vr.vrcore.modules.sysui.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.FeatureFlags2;
import unnamed.NotificationSource;
import unnamed.ServiceBinderProvider;
import unnamed.ServiceConnectionHandle;
import unnamed.SysUiComponentProvider;
import unnamed.SysUiServiceConnection;
import unnamed.VrUtils;

public class SysUiNotificationService extends Service {
    private ServiceConnectionHandle serviceDelegate;
    public NotificationSource sysUiComponent;

    @Override
    public final IBinder onBind(Intent intent) {
        return this.serviceDelegate.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VrUtils.setProcessName("SysUi");
        NativeLibraryLoader.loadLibraryAndInitNativeState(this);
        // Public so other classes can reach the notification source once the service exists.
        this.sysUiComponent = SysUiComponentProvider.from(this).getNotificationSource();
        if (FeatureFlags2.useBinderProvider) {
            this.serviceDelegate = new ServiceBinderProvider();
        } else {
            this.serviceDelegate = new SysUiServiceConnection(this);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        this.serviceDelegate.markDisconnected();
        return super.onUnbind(intent);
    }
}
