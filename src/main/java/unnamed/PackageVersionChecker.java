/*
 * Queries the Context's PackageManager by package name. isInstalled turns a failed lookup into
 * false, while getVersionCode lets the same failure reach its caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Looks up whether a package is installed and which version it has. */
public final class PackageVersionChecker {
    public static final String TAG = PackageVersionChecker.class.getSimpleName();

    private final Context context;

    public PackageVersionChecker(Context context) {
        this.context = context;
    }

    public final boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details, because only whether the lookup succeeds
            // matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final int getVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    }
}
