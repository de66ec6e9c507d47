package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Builds a new NotificationTrayUi on every get. factoryProvider must be a RegistryProvider.
 */
public final class NotificationTrayProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider factoryProvider;
    private final InstanceProvider resourcesProvider;

    public NotificationTrayProvider(InstanceProvider contextProvider, InstanceProvider factoryProvider, InstanceProvider resourcesProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        EventFactory eventFactory = ((RegistryProvider) factoryProvider).get();
        Resources resources = (Resources) resourcesProvider.get();
        return new NotificationTrayUi(context, eventFactory, resources);
    }
}
