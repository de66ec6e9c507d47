/*
 * Returns the overlay field of the QuickSettingsPanel from the wrapped provider as a
 * ComponentHost, throwing when that field is null.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentHostProvider implements Provider {
    private final Provider provider;

    public ComponentHostProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final ComponentHost get() {
        return (ComponentHost) ProvisionChecks.checkNotNullFromProvides(((QuickSettingsPanel) this.provider.get()).overlay, "Cannot return null from a non-@Nullable @Provides method");
    }
}
