/*
 * Supplies NotificationTrayUi instances for injection, taking the Context, the event factory and
 * Resources from three providers on each get; the tray's constructor builds its entity tree at
 * once.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds a new NotificationTrayUi on every get. factoryProvider must be a RegistryProvider.
 */
public final class NotificationTrayProvider implements Provider {
    private final Provider contextProvider;
    private final Provider factoryProvider;
    private final Provider resourcesProvider;

    public NotificationTrayProvider(Provider contextProvider, Provider factoryProvider, Provider resourcesProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        // The typed RegistryProvider.get is called directly, so a factoryProvider of any other
        // class fails here with ClassCastException.
        EventFactory eventFactory = ((RegistryProvider) factoryProvider).get();
        Resources resources = (Resources) resourcesProvider.get();
        return new NotificationTrayUi(context, eventFactory, resources);
    }
}
