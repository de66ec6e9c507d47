/*
 * Immutable pair that carries the VR settings and the config manager together.
 */
package unnamed;

public final class SettingsPair {
    public final VrSettings settings;
    public final GConfigManager params;

    public SettingsPair(VrSettings settings, GConfigManager params) {
        this.settings = settings;
        this.params = params;
    }
}
