package unnamed;

/**
 * Builds a new QuickSettingsPanel on every b() call, casting each provider to its concrete type.
 */
public final class QuickSettingsPanelProvider implements fwz {
    private final fwz contextProvider;
    private final fwz utilsProvider;
    private final fwz settingsProvider;

    public QuickSettingsPanelProvider(
            fwz contextProvider,
            fwz utilsProvider,
            fwz settingsProvider) {
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object b() {
        return new QuickSettingsPanel(
                ((EventFactoryProvider) contextProvider).b(),
                ((EntityUtilsFactory) utilsProvider).b(),
                ((QuickSettingsConfigProvider) settingsProvider).b());
    }
}
