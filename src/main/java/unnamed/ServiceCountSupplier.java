/*
 * Singleton ValueSupplier whose value is ServiceCountFlags' current enabled() result, fetched anew
 * on each get rather than held here.
 */
package unnamed;

import java.util.List;

final class ServiceCountSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ServiceCountSupplier();

    private ServiceCountSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the registry makes sure FeatureFlags is initialized.
        List registry = FeatureFlags.registry;
        return ServiceCountFlags.INSTANCE.get().enabled();
    }
}
