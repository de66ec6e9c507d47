/*
 * Singleton comparator ordering PackageInfo objects by firstInstallTime, oldest first; for times
 * 100 and 200 it returns a negative value, so 100 sorts first.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.google.vr.vrcore.appinfo.AppInfoProvider;

import java.util.Comparator;

public final class InstallTimeComparator implements Comparator {
  public static final Comparator INSTANCE = new InstallTimeComparator();

  private InstallTimeComparator() {}

  @Override
  public final int compare(Object o, Object o2) {
    PackageInfo packageInfo = (PackageInfo) o;
    PackageInfo packageInfo2 = (PackageInfo) o2;
    int initialState = AppInfoProvider.INITIAL_STATE;
    return Long.compare(packageInfo.firstInstallTime, packageInfo2.firstInstallTime);
  }
}
