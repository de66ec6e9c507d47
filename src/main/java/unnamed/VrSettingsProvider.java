/*
 * Creates a new VrSettings from the Context given by the wrapped provider on each get(), and
 * throws if the result is null.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class VrSettingsProvider implements Provider {
    private final Provider contextProvider;

    public VrSettingsProvider(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return ProvisionChecks.checkNotNullFromProvides(new VrSettings((Context) this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
