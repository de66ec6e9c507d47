package com.google.vr.internal.lullaby.keyboard;

import android.content.Context;
import android.text.TextUtils;

/*
 * Describes an input service found on the device.
 */
public class InputServiceInfo {

    // The Android package name for this service.
    private final String packageName;

    // The class name for the Android service.
    private final String className;

    // The version code of the service's package.
    private final int versionCode;

    // The version name of the service's package.
    private final String versionName;

    /*
     * Creates a new immutable InputServiceInfo.
     */
    public InputServiceInfo(String packageName, String className,
        int versionCode, String versionName) {
        // No argument is checked; null values are stored as given.
        this.packageName = packageName;
        this.className = className;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    // True when this service lives in the package of the given context's app.
    public boolean isLocal(Context context) {
        return TextUtils.equals(context.getPackageName(), packageName);
    }

    // Returns the class name of this service.
    public String getClassName() {
        return className;
    }

    // The package name where this service lives.
    public String getPackageName() {
        return packageName;
    }

    // The version code of the service's package.
    public int getVersionCode() {
        // In discover this comes from PackageInfo.versionCode of the installed package.
        return versionCode;
    }

    // The version name of the service's package.
    public String getVersionName() {
        return versionName;
    }
}
