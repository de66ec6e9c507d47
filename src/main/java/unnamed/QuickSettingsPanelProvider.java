/*
 * Supplies QuickSettingsPanel instances to dependency injection, pulling an event factory, entity
 * utilities and settings config from three providers on each call.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new QuickSettingsPanel on every get() call, casting each provider to its concrete type.
 */
public final class QuickSettingsPanelProvider implements Provider {
    private final Provider contextProvider;
    private final Provider utilsProvider;
    private final Provider settingsProvider;

    public QuickSettingsPanelProvider(
            Provider contextProvider,
            Provider utilsProvider,
            Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Each cast fails with ClassCastException if a provider is not of the expected concrete
        // type.
        return new QuickSettingsPanel(
                ((RegistryProvider) contextProvider).get(),
                ((EntityUtilsFactory) utilsProvider).get(),
                ((QuickSettingsConfigProvider) settingsProvider).get());
    }
}
