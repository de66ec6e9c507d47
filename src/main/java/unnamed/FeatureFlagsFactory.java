/*
 * Provider creating a new FeatureFlags3 on each get, so each instance has its own cache.
 */
package unnamed;

import javax.inject.Provider;

public final class FeatureFlagsFactory implements Provider {

    private final Provider settingsProvider;
    private final Provider resourcesProvider;

    public FeatureFlagsFactory(Provider settingsProvider, Provider resourcesProvider) {
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        VrSettings settings = (VrSettings) settingsProvider.get();
        // resourcesProvider must be a VrAppInfoProvider; its typed get returns the GConfigManager.
        GConfigManager resources = ((VrAppInfoProvider) resourcesProvider).get();
        return new FeatureFlags3(settings, resources);
    }

}
