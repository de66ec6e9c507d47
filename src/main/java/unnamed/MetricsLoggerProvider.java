/*
 * Offers a static factory that creates a MetricsLogger and throws if creation yields null. Within
 * this class, a logger comes only from that static method.
 */
package unnamed;

import javax.inject.Provider;

public final class MetricsLoggerProvider implements Provider {
    public static final MetricsLogger provideMetricsLogger() {
        return ProvisionChecks.checkNotNullFromProvides(MetricsLogger.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        throw null;
    }
}
