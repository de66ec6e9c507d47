package unnamed;

/**
 * Builds a new LauncherPanel on every b() call; each provider is cast to its concrete type, and
 * the flags result to FeatureFlags3.
 */
public final class LauncherPanelProvider implements fwz {
    private final fwz contextProvider;
    private final fwz iconLoaderProvider;
    private final fwz utilsProvider;
    private final fwz flagsProvider;

    public LauncherPanelProvider(
            fwz contextProvider,
            fwz iconLoaderProvider,
            fwz utilsProvider,
            fwz flagsProvider) {
        this.contextProvider = contextProvider;
        this.iconLoaderProvider = iconLoaderProvider;
        this.utilsProvider = utilsProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final Object b() {
        return new LauncherPanel(
                ((EventFactoryProvider) contextProvider).b(),
                ((AppIconLoaderFactory) iconLoaderProvider).b(),
                ((EntityUtilsFactory) utilsProvider).b(),
                (FeatureFlags3) flagsProvider.b());
    }
}
