/*
 * Builds an AppIconLoader on each get call from a PackageManager and a keep-alive time in
 * milliseconds, both taken from the providers given at construction. The casts in get require
 * those providers to be a PackageManagerProvider and a KeepAliveMillisProvider; any other provider
 * type throws ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import android.content.pm.PackageManager;

import com.google.vr.vrcore.modules.sysui.vrapplauncher.AppIconLoader;

public final class AppIconLoaderFactory implements Provider {
    private final Provider packageManagerProvider;
    private final Provider keepAliveProvider;

    public AppIconLoaderFactory(Provider packageManagerProvider, Provider keepAliveProvider) {
        super();
        this.packageManagerProvider = packageManagerProvider;
        this.keepAliveProvider = keepAliveProvider;
    }

    @Override
    public final AppIconLoader get() {
        PackageManager packageManager = ((PackageManagerProvider) packageManagerProvider).get();
        long keepAliveMillis = ((KeepAliveMillisProvider) keepAliveProvider).get();
        return new AppIconLoader(packageManager, keepAliveMillis);
    }
}
