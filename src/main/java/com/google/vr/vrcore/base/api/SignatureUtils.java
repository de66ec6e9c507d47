package com.google.vr.vrcore.base.api;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/** Checks that a package is signed with one of the known certificates. */
public final class SignatureUtils {
    /**
     * The keyboard's release and debug signing certificates. The first commit does not hold them,
     * so these are empty and match no installed package: the check stays closed.
     */
    public static final Signature KEYBOARD_RELEASE_SIGNATURE = new Signature(new byte[0]);
    public static final Signature KEYBOARD_DEBUG_SIGNATURE = new Signature(new byte[0]);

    private SignatureUtils() {}

    /** True when any of the package's signatures is one of the accepted ones. */
    public static boolean verifySignature(PackageInfo packageInfo, Signature... accepted) {
        if (packageInfo.signatures == null) {
            return false;
        }
        for (Signature signature : packageInfo.signatures) {
            for (Signature known : accepted) {
                if (known.equals(signature)) {
                    return true;
                }
            }
        }
        return false;
    }
}
