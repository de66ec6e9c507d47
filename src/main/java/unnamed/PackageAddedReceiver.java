/*
 * Adds newly installed apps to an AppInfoProvider: on a package-added broadcast that is not a
 * replacement, the package name is read from the intent data and loaded through the provider's
 * appLoader.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.appinfo.AppInfoProvider;

public final class PackageAddedReceiver extends BroadcastReceiver {
  final AppInfoProvider provider;

  public PackageAddedReceiver(AppInfoProvider appInfoProvider) {
    provider = appInfoProvider;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())
        && !intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
      // For a data URI of package:com.example the scheme-specific part is com.example.
      String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
      if (packageName != null && !packageName.isEmpty()) {
        AppInfoProvider provider = this.provider;
        int initialState = AppInfoProvider.INITIAL_STATE;
        provider.addApp(provider.appLoader.load(packageName));
      }
    }
  }
}
