package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a package is signed by the same signer as this app: the check
 * VrSettingsProvider makes before trusting a "com.google." or "com.android." caller.
 */
public final class SignatureChecker {
    private static SignatureChecker instance;
    private final String ownPackage;

    private SignatureChecker(Context context) {
        this.ownPackage = context.getPackageName();
    }

    public static synchronized SignatureChecker getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureChecker(context.getApplicationContext());
        }
        return instance;
    }

    /** False when the package is missing or any of its signatures differ from this app's. */
    public final boolean isGoogleSigned(PackageManager packageManager, String packageName) {
        return packageManager.checkSignatures(ownPackage, packageName) == PackageManager.SIGNATURE_MATCH;
    }
}
