/*
 * Keeps client options per component, keyed by ComponentName, that a calling app may set only for
 * components its uid owns. The only option recognised is OPTION_INHIBIT_SYSTEM_BUTTONS, and only
 * callers whose uid includes a package in ALLOWED_PACKAGES may set it. Every method synchronizes
 * on the instance, so lookups, updates and pruning never interleave.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ClientOptionsManager {
  static final String[] ALLOWED_PACKAGES = {"com.google.android.vr.home"};
  private final Map optionsByComponent = new HashMap();
  private final PackageManager packageManager;

  public ClientOptionsManager(Context context) {
    packageManager = context.getPackageManager();
  }

  public final synchronized boolean isInhibitSystemButtons(ComponentName componentName) {
    ClientOptionsEntry entry = (ClientOptionsEntry) optionsByComponent.get(componentName);
    // Components never configured report false.
    return entry != null && entry.inhibitSystemButtons;
  }

  public final synchronized void removeEntriesNotOwnedBy(String packageName) {
    Iterator it = optionsByComponent.entrySet().iterator();
    while (it.hasNext()) {
      String entryPackageName = ((ComponentName) ((Map.Entry) it.next()).getKey()).getPackageName();
      // A null package name removes every entry.
      if (packageName == null || !packageName.equals(entryPackageName)) {
        it.remove();
      }
    }
  }

  public final synchronized boolean setOptions(int callingUid, ComponentName componentName, Bundle bundle) {
    // A null component or bundle returns false without creating an entry.
    if (componentName != null && bundle != null) {
      if (VrUtils.isComponentOfUid(packageManager, callingUid, componentName)) {
        // The entry is created before any key is checked, so it stays even if every key is
        // rejected; an empty bundle yields an empty entry and true.
        if (!optionsByComponent.containsKey(componentName)) {
          optionsByComponent.put(componentName, new ClientOptionsEntry());
        }
        ClientOptionsEntry entry = (ClientOptionsEntry) optionsByComponent.get(componentName);
        // Rejected keys do not stop the loop: with {OPTION_INHIBIT_SYSTEM_BUTTONS=false, foo=1}
        // from an allowed caller, the option is set to false, foo is logged, and the result is
        // false.
        boolean allAccepted = true;
        for (String key : bundle.keySet()) {
          if ("OPTION_INHIBIT_SYSTEM_BUTTONS".equals(key)) {
            String[] allowedPackages = ALLOWED_PACKAGES;
            String[] packagesForUid = packageManager.getPackagesForUid(callingUid);
            boolean containsPackage = false;
            // A uid with no packages is never allowed.
            if (packagesForUid != null) {
              HashSet uidPackages = new HashSet(Arrays.asList(packagesForUid));
              for (String allowedPackage : allowedPackages) {
                if (uidPackages.contains(allowedPackage)) {
                  containsPackage = true;
                  break;
                }
              }
            }
            if (containsPackage) {
              // A value that is not a boolean reads as true.
              boolean inhibit = bundle.getBoolean(key, true);
              String componentNameString = String.valueOf(componentName);
              StringBuilder sb = new StringBuilder(String.valueOf(componentNameString).length() + 48);
              sb.append("Setting OPTION_INHIBIT_SYSTEM_BUTTONS=");
              sb.append(inhibit);
              sb.append(" for ");
              sb.append(componentNameString);
              entry.inhibitSystemButtons = inhibit;
            } else {
              Log.w("ClientOptionsManager", "Client not allowed to set OPTION_INHIBIT_SYSTEM_BUTTONS");
              allAccepted = false;
            }
          } else {
            String keyString = String.valueOf(key);
            Log.w("ClientOptionsManager", keyString.length() == 0 ? new String("Invalid option in client options bundle: ") : "Invalid option in client options bundle: ".concat(keyString));
            allAccepted = false;
          }
        }
        return allAccepted;
      }
      // Reached when the caller's uid does not own the component.
      String componentNameString = String.valueOf(componentName);
      StringBuilder sb = new StringBuilder(String.valueOf(componentNameString).length() + 48);
      sb.append("Can't set options: caller doesn't own component ");
      sb.append(componentNameString);
      Log.w("ClientOptionsManager", sb.toString());
      return false;
    }
    return false;
  }
}
