/*
 * Returns the CastPresenter from the wrapped provider as a CastUi2, calling the provider on every
 * get() and rejecting null.
 */
package unnamed;

import javax.inject.Provider;

public final class CastUiProvider implements Provider {
    private final Provider provider;

    public CastUiProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final CastUi2 get() {
        return (CastUi2) ProvisionChecks.checkNotNullFromProvides((CastPresenter) this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
