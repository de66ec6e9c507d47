package unnamed;

import javax.inject.Provider;

public final class QuickSettingsProvider implements Provider {
    private final Provider provider;

    public QuickSettingsProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final QuickSettings get() {
        // Exposes the QuickSettingsPanel as QuickSettings. Any other provided type fails the cast.
        return (QuickSettings) ProvisionChecks.checkNotNullFromProvides((QuickSettingsPanel) this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
