/*
 * Offers a static factory that makes a new VirtualDisplays each call. Within this class, instances
 * come only from that method.
 */
package unnamed;

import javax.inject.Provider;

public final class VirtualDisplaysProvider implements Provider {
    public static VirtualDisplays provideVirtualDisplays() {
        return (VirtualDisplays) ProvisionChecks.checkNotNullFromProvides(new VirtualDisplays(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        throw null;
    }
}
