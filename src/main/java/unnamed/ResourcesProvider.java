/*
 * Supplies the Resources of the Context from the wrapped provider. get() delegates to the static
 * method, which throws if getResources() returns null.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements Provider {
    private final Provider provider;

    public ResourcesProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provideResources((Context) this.provider.get());
    }

    public static Resources provideResources(Context context) {
        return Checks.checkNotNull(context.getResources(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
