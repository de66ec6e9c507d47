/*
 * Orders input services so that those from one given package come first and the rest follow by
 * package name.
 */
package unnamed;

import android.text.TextUtils;

import com.google.vr.internal.lullaby.keyboard.InputServiceInfo;

import java.util.Comparator;

public final class PackageNameComparator implements Comparator {
    final String packageName;

    public PackageNameComparator(String packageName) {
        super();
        this.packageName = packageName;
    }

    @Override
    public final int compare(Object a, Object b) {
        InputServiceInfo inputServiceInfo0 = (InputServiceInfo)a;
        InputServiceInfo inputServiceInfo1 = (InputServiceInfo)b;

        int result;
        boolean firstMatches = TextUtils.equals(this.packageName, inputServiceInfo0.getPackageName());
        if(firstMatches) {
            // If both match they are equal; if only the first matches, it sorts first.
            return TextUtils.equals(this.packageName, inputServiceInfo1.getPackageName()) ? 0 : -1;
        }

        // If only the second matches, it goes ahead. With package "b", comparing "a" with "b"
        // gives 1, and "c" with "a" gives compareTo's positive result.
        if(TextUtils.equals(this.packageName, inputServiceInfo1.getPackageName())) {
            result = 1;
        } else {
            result = inputServiceInfo0.getPackageName().compareTo(inputServiceInfo1.getPackageName());
        }

        return result;
    }
}
