/*
 * Supplies the application's eventLogger field as the EventLogger. get() casts the wrapped
 * provider's result to VrCoreApplication and passes it to the static method, which can also be
 * called directly with an application and throws when the field is null.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.application.VrCoreApplication;

public final class ApplicationStateProvider implements Provider {
    private final Provider provider;

    public ApplicationStateProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final EventLogger get() {
        return provideEventLogger((VrCoreApplication) this.provider.get());
    }

    public static EventLogger provideEventLogger(VrCoreApplication application) {
        return ProvisionChecks.checkNotNullFromProvides(application.eventLogger, "Cannot return null from a non-@Nullable @Provides method");
    }
}
