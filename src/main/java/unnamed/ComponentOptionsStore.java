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

/**
 * Tracks options set by client components.
 */
public class ComponentOptionsStore {
    private static final String TAG = ComponentOptionsStore.class.getSimpleName();

    // A map containing a "ComponentOptions" structure for each component that has set options.
    private final Map optionsByComponent = new HashMap<>();

    /**
     * Only callers whose uid includes one of these packages may set OPTION_INHIBIT_SYSTEM_BUTTONS.
     */
    private static String[] allowedPackages =
    { "com.google.android.vr.home.dev", "com.google.android.vr.home" };

    /**
     * Local handle to the host context's package manager, used to verify that callers own
     * their components.
     */
    private final PackageManager packageManager;

    public ComponentOptionsStore(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /**
     * Stores options for a component the caller owns. Returns false on null arguments, on failed
     * ownership, or on any unknown or disallowed key. Valid keys in the same bundle are still
     * applied.
     */
    public final synchronized boolean setOptions(int callingUid, ComponentName componentName, Bundle options) {
        if (componentName == null || options == null) {
            return false;
        }
        if (!VrUtils.isComponentOfUid(this.packageManager, callingUid, componentName)) {
            String componentNameString = String.valueOf(componentName);
            Log.w(TAG, new StringBuilder(String.valueOf(componentNameString).length() + 48)
                    .append("Can't set options: caller doesn't own component ")
                    .append(componentNameString).toString());
            return false;
        }
        // An entry is created even when no key turns out to be valid, so the component is then
        // tracked with default options.
        if (!this.optionsByComponent.containsKey(componentName)) {
            this.optionsByComponent.put(componentName, new ComponentOptions());
        }
        ComponentOptions componentOptions = (ComponentOptions) this.optionsByComponent.get(componentName);
        boolean valid = true;
        for (String key : options.keySet()) {
            if ("OPTION_INHIBIT_SYSTEM_BUTTONS".equals(key)) {
                if (isCallerAllowed(callingUid, allowedPackages)) {
                    // Bundle.getBoolean returns the default for a non-boolean value, so such a
                    // value sets the option to true.
                    boolean mode = options.getBoolean(key, true);
                    String componentNameString = String.valueOf(componentName);
                    new StringBuilder(String.valueOf(componentNameString).length() + 48)
                            .append("Setting OPTION_INHIBIT_SYSTEM_BUTTONS=").append(mode)
                            .append(" for ")
                            .append(componentNameString);
                    componentOptions.inhibitSystemButtons = mode;
                } else {
                    Log.w(TAG, "Client not allowed to set OPTION_INHIBIT_SYSTEM_BUTTONS");
                    valid = false;
                }
            } else {
                String keyString = String.valueOf(key);
                // An unknown key makes the call return false but does not stop later keys from
                // being processed.
                Log.w(TAG, keyString.length() != 0 ? "Invalid option in client options bundle: ".concat(keyString)
                        : new String("Invalid option in client options bundle: "));
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Returns true if the given component has a preference set for the
     * OPTION_INHIBIT_SYSTEM_BUTTONS setting, and this value is true.  Returns false for unknown
     * components or if the {@link ComponentOptions#inhibitSystemButtons} field is false.
     */
    public final synchronized boolean getInhibitSystemButtons(ComponentName componentName) {
        ComponentOptions componentOptions = (ComponentOptions) this.optionsByComponent.get(componentName);
        return componentOptions != null && componentOptions.inhibitSystemButtons;
    }

    /**
     * Removes stored options for components belonging to packages other than the given one. If
     * the package is {@code null}, it removes the stored options for all components.
     */
    public final synchronized void removeOptionsExcept(String str) {
        // Removal goes through the iterator so the map is not modified behind it. A null package
        // clears every entry.
        Iterator it = this.optionsByComponent.entrySet().iterator();
        while (it.hasNext()) {
            String packageName = ((ComponentName) ((Map.Entry) it.next()).getKey()).getPackageName();
            if (str == null || !str.equals(packageName)) {
                it.remove();
            }
        }
    }

    private final boolean isCallerAllowed(int i, String[] strArr) {
        // True if any package sharing this uid appears in the list.
        HashSet hashSet = new HashSet(Arrays.asList(this.packageManager.getPackagesForUid(i)));
        for (String contains : strArr) {
            if (hashSet.contains(contains)) {
                return true;
            }
        }
        return false;
    }
}
