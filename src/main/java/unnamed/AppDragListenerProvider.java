/*
 * Returns the AppCardDragController from the wrapped provider as an AppDragListener, asking the
 * provider anew on each get() and throwing if it yields null.
 */
package unnamed;

import javax.inject.Provider;

public final class AppDragListenerProvider implements Provider {
    private final Provider provider;

    public AppDragListenerProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final AppDragListener get() {
        return (AppDragListener) ProvisionChecks.checkNotNullFromProvides((AppCardDragController) this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
