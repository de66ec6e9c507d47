package com.google.vr.vrcore.base.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Facts about the installed VrCore package. */
public final class VrCoreUtils {
    public static final String VRCORE_PACKAGE = "com.google.vr.vrcore";

    private VrCoreUtils() {}

    /** The installed VrCore's version name, as its package declares it. */
    public static String getVrCoreVersionName(Context context) throws VrCoreNotAvailableException {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(VRCORE_PACKAGE, 0);
            if (info.versionName == null) {
                throw new VrCoreNotAvailableException("VrCore has no version name");
            }
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VrCoreNotAvailableException("VrCore is not installed");
        }
    }

    /** The installed VrCore's version code. */
    public static int getVrCoreVersionCode(Context context) throws VrCoreNotAvailableException {
        try {
            return context.getPackageManager().getPackageInfo(VRCORE_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VrCoreNotAvailableException("VrCore is not installed");
        }
    }

    /** True for the VrCore package itself; a null name is not it. */
    public static boolean isVrCorePackage(String packageName) {
        return VRCORE_PACKAGE.equals(packageName);
    }

    /** True for a component of the VrCore package itself; a null component is not one. */
    public static boolean isVrCoreComponent(ComponentName component) {
        return component != null && VRCORE_PACKAGE.equals(component.getPackageName());
    }
}
