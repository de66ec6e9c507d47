/*
 * Looks up string resources by name and formats them, upper-casing the result when bit 0 of the
 * flags is set.
 */
package com.google.vr.vrcore.modules.sysui.util;

import android.content.Context;

class LocalizedTextUtil {

    private static String getString(Context context, int i, Object[] objArr, int i2) {
        String string = objArr != null ? context.getString(i, objArr) : context.getString(i);
        // For example, flags 1 turn "ok" into "OK"; flags 0 or 2 leave it unchanged.
        return (string == null || (i2 & 1) == 0) ? string : string.toUpperCase();
    }

    private static int getStringResId(Context context, String str) {
        // getIdentifier returns 0 when no string of that name exists in the package.
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }
}
