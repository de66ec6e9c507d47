/*
 * Value type with final fields for an optional start screen, a second optional int, the world app
 * and a primary-display flag, serving them through the DashboardTarget getters. equals, hashCode
 * and toString all read the same four fields, so two instances with equal fields compare equal and
 * hash alike.
 */
package unnamed;

import java.util.OptionalInt;

public final class DashboardStartOptions extends DashboardTarget {
    public final OptionalInt backButtonBehavior;
    public final boolean isWorldAppOnPrimaryDisplay;
    public final VrComponentInfo worldApp;
    public final OptionalInt startScreen;

    public DashboardStartOptions(OptionalInt startScreen, OptionalInt optionalInt2, VrComponentInfo worldApp, boolean isWorldAppOnPrimaryDisplay) {
        this.startScreen = startScreen;
        this.backButtonBehavior = optionalInt2;
        this.worldApp = worldApp;
        this.isWorldAppOnPrimaryDisplay = isWorldAppOnPrimaryDisplay;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof DashboardTarget)) {
                return false;
            }
            DashboardTarget other = (DashboardTarget) obj;
            // Accepts any DashboardTarget, not just this class, and compares through its getters.
            // The stored backButtonBehavior is matched against getDisplayId(). startScreen,
            // backButtonBehavior and worldApp must be non-null here and in hashCode, or a
            // NullPointerException follows.
            if (!this.startScreen.equals(other.getDashboardScreen()) || !this.backButtonBehavior.equals(other.getDisplayId()) || !this.worldApp.equals(other.getWorldApp()) || this.isWorldAppOnPrimaryDisplay != other.isWorldAppOnPrimaryDisplay()) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds each field in by XOR, then multiplies by the prime 1000003. The boolean adds 1231
        // for true and 1237 for false, the same values Boolean.hashCode uses.
        return ((((((this.startScreen.hashCode() ^ 1000003) * 1000003) ^ this.backButtonBehavior.hashCode()) * 1000003) ^ this.worldApp.hashCode()) * 1000003) ^ (!this.isWorldAppOnPrimaryDisplay ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String startScreenString = String.valueOf(this.startScreen);
        String backButtonBehaviorString = String.valueOf(this.backButtonBehavior);
        String worldAppString = String.valueOf(this.worldApp);
        // Presizes the builder: the literal text is 96 characters, plus 5 for the longer boolean
        // text "false", gives 101, added to the lengths of the three field strings.
        StringBuilder stringBuilder = new StringBuilder((((String.valueOf(startScreenString).length() + 101) + String.valueOf(backButtonBehaviorString).length()) + String.valueOf(worldAppString).length()) + 0);
        stringBuilder.append("DashboardStartOptions{startScreen=");
        stringBuilder.append(startScreenString);
        stringBuilder.append(", backButtonBehavior=");
        stringBuilder.append(backButtonBehaviorString);
        stringBuilder.append(", worldApp=");
        stringBuilder.append(worldAppString);
        stringBuilder.append(", isWorldAppOnPrimaryDisplay=");
        stringBuilder.append(this.isWorldAppOnPrimaryDisplay);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final OptionalInt getDashboardScreen() {
        return this.startScreen;
    }

    @Override
    public final OptionalInt getDisplayId() {
        // getDisplayId answers with backButtonBehavior, the second constructor argument. equals
        // depends on this pairing.
        return this.backButtonBehavior;
    }

    @Override
    public final VrComponentInfo getWorldApp() {
        return this.worldApp;
    }

    @Override
    public final boolean isWorldAppOnPrimaryDisplay() {
        return this.isWorldAppOnPrimaryDisplay;
    }
}
