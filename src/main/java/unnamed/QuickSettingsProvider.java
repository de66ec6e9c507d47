package unnamed;

import javax.inject.Provider;

public final class QuickSettingsProvider implements Provider {
    private final Provider provider;

    public QuickSettingsProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final QuickSettingsView get() {
        // Exposes the QuickSettingsPanel as QuickSettingsView. Any other provided type fails the cast.
        return (QuickSettingsView) ProvisionChecks.checkNotNullFromProvides((QuickSettingsPanel) this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
