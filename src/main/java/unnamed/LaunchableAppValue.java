/*
 * Immutable value holding an app's label, package, activity, two icon resource ids, and the
 * uninstall and 2D flags. The constructor rejects null strings. equals, hashCode and toString all
 * cover the same seven fields, so two instances with equal fields act as the same map key. equals
 * accepts any LaunchableApp and compares it through its getters.
 */
package unnamed;

class LaunchableAppValue extends LaunchableApp {

    public final String activityName;
    private final int backgroundIconResId;
    private final boolean canUninstall;

    public final boolean is2dApp;
    private final String label;
    public final String packageName;
    private final int foregroundIconResId;

    public LaunchableAppValue(String label, String packageName, String activityName, int foregroundIconResId, int backgroundIconResId, boolean canUninstall, boolean is2dApp) {
        // The checks run in field order, so if both label and packageName are null the message
        // names label. When a check fails, the constructor throws before the remaining fields are
        // set.
        if (label == null) {
            throw new NullPointerException("Null label");
        } else {
            this.label = label;
            if (packageName == null) {
                throw new NullPointerException("Null packageName");
            } else {
                this.packageName = packageName;
                if (activityName == null) {
                    throw new NullPointerException("Null activityName");
                } else {
                    this.activityName = activityName;
                    this.foregroundIconResId = foregroundIconResId;
                    this.backgroundIconResId = backgroundIconResId;
                    this.canUninstall = canUninstall;
                    this.is2dApp = is2dApp;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Any LaunchableApp subclass whose getters return the same values counts as equal, not
            // only instances of this class.
            if (obj instanceof LaunchableApp) {
                LaunchableApp installedApp = (LaunchableApp)obj;
                if (this.label.equals(installedApp.getLabel()) && this.packageName.equals(installedApp.getPackageName()) && this.activityName.equals(installedApp.getActivityName()) && this.foregroundIconResId == installedApp.getForegroundIconResId() && this.backgroundIconResId == installedApp.getBackgroundIconResId() && this.canUninstall == installedApp.getCanUninstall() && this.is2dApp == installedApp.getIs2dApp()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the fields one at a time: xor in the field, then multiply by the odd constant
        // 1000003, wrapping on int overflow. Equal fields always give equal hashes, which matches
        // equals.
        int hashcode = this.label.hashCode();
        // 0xf4243 is 1000003 in hex, so this first step xors the label hash with the multiplier
        // itself.
        hashcode ^= 0xf4243;
        hashcode *= 1000003;
        hashcode ^= this.packageName.hashCode();
        hashcode *= 1000003;
        hashcode ^= this.activityName.hashCode();
        hashcode *= 1000003;
        hashcode ^= this.foregroundIconResId;
        hashcode *= 1000003;
        hashcode ^= this.backgroundIconResId;
        hashcode *= 1000003;
        // Booleans become 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        hashcode ^= (this.canUninstall ? 1231 : 1237);
        hashcode *= 1000003;
        return hashcode ^ (this.is2dApp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String label = this.label;
        String packageName = this.packageName;
        String activityName = this.activityName;
        int foregroundIconResId = this.foregroundIconResId;
        int backgroundIconResId = this.backgroundIconResId;
        boolean canUninstall = this.canUninstall;
        boolean is2dApp = this.is2dApp;
        // The capacity is a size hint. The fixed text is 118 chars; two ints of up to 11 chars and
        // two booleans of up to 5 bring it to 150; the three string lengths are added to that.
        StringBuilder sb = new StringBuilder(150 + label.length() + packageName.length() + activityName.length());
        // The output uses the name InstalledApp, not this class's name, for example
        // InstalledApp{label=Maps, ..., is2dApp=false}.
        sb.append("InstalledApp{label=");
        sb.append(label);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", activityName=");
        sb.append(activityName);
        sb.append(", foregroundIconResId=");
        sb.append(foregroundIconResId);
        sb.append(", backgroundIconResId=");
        sb.append(backgroundIconResId);
        sb.append(", canUninstall=");
        sb.append(canUninstall);
        sb.append(", is2dApp=");
        sb.append(is2dApp);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String getActivityName() {
        return this.activityName;
    }

    @Override
    public final int getForegroundIconResId() {
        return this.foregroundIconResId;
    }

    @Override
    public final int getBackgroundIconResId() {
        return this.backgroundIconResId;
    }

    @Override
    public final boolean getCanUninstall() {
        return this.canUninstall;
    }

    @Override
    public final boolean getIs2dApp() {
        return this.is2dApp;
    }

}
