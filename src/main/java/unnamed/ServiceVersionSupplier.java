/*
 * Singleton ValueSupplier whose value is ServiceVersionFlags' current enabled() result, fetched
 * anew on each get rather than held here.
 */
package unnamed;

import java.util.List;

final class ServiceVersionSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ServiceVersionSupplier();

    private ServiceVersionSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the registry makes sure FeatureFlags is initialized.
        List registry = FeatureFlags.registry;
        return ServiceVersionFlags.INSTANCE.get().enabled();
    }
}
