/*
 * Singleton ValueSupplier returning ServiceIntFlags' current limit(), cast to int and boxed,
 * fetched anew on every get call.
 */
package unnamed;

import java.util.List;

final class ServiceIntSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new ServiceIntSupplier();

    private ServiceIntSupplier() {
    }

    @Override
    public final Object get() {
        // Reading the registry makes sure FeatureFlags is initialized.
        List registry = FeatureFlags.registry;
        return (int) ServiceIntFlags.INSTANCE.get().limit();
    }
}
