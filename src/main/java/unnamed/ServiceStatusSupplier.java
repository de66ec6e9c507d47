/*
 * Singleton ValueSupplier whose value is ServiceStatusFlags' current enabled() result, fetched
 * anew on each get rather than held here.
 */
package unnamed;

import java.util.List;

final class ServiceStatusSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ServiceStatusSupplier();

    private ServiceStatusSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the registry makes sure FeatureFlags is initialized.
        List registry = FeatureFlags.registry;
        return ServiceStatusFlags.INSTANCE.get().enabled();
    }
}
