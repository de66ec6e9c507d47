/*
 * Returns the LullabyBoundaryView from the wrapped provider as a BoundaryView, calling the
 * provider on every get() and throwing when it yields null.
 */
package unnamed;

import javax.inject.Provider;

public final class BoundaryViewProvider implements Provider {
    private final Provider provider;

    public BoundaryViewProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final BoundaryView get() {
        return (BoundaryView) ProvisionChecks.checkNotNullFromProvides((LullabyBoundaryView) this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
