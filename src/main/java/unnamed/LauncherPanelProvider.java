package unnamed;

import javax.inject.Provider;

/**
 * Builds a new LauncherPanel on every get() call; each provider is cast to its concrete type, and
 * the flags result to FeatureFlags3.
 */
public final class LauncherPanelProvider implements Provider {
    private final Provider contextProvider;
    private final Provider iconLoaderProvider;
    private final Provider utilsProvider;
    private final Provider flagsProvider;

    public LauncherPanelProvider(
            Provider contextProvider,
            Provider iconLoaderProvider,
            Provider utilsProvider,
            Provider flagsProvider) {
        this.contextProvider = contextProvider;
        this.iconLoaderProvider = iconLoaderProvider;
        this.utilsProvider = utilsProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final Object get() {
        return new LauncherPanel(
                ((RegistryProvider) contextProvider).get(),
                ((AppIconLoaderFactory) iconLoaderProvider).get(),
                ((EntityUtilsFactory) utilsProvider).get(),
                (FeatureFlags3) flagsProvider.get());
    }
}
