/*
 * Builds a NetworkDisplaySystem from the context provider and initializes it with the long value
 * read from the timestamp provider. It makes a new system on every get() and checks the result for
 * null before returning it.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;

public final class NetworkDisplaySystemProvider implements Provider {
    private final Provider contextProvider;
    private final Provider timestampProvider;

    public NetworkDisplaySystemProvider(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.timestampProvider = provider2;
    }

    @Override
    public final NetworkDisplaySystem get() {
        Context context = (Context) this.contextProvider.get();
        // The second provider is cast to TimestampProvider directly, so any other Provider type
        // fails here. Its Long result is unboxed, so a null would throw.
        long longValue = ((TimestampProvider) this.timestampProvider).get();
        NetworkDisplaySystem networkDisplaySystem = new NetworkDisplaySystem(context);
        // initialize runs before returning, so callers always receive a system already initialized
        // with that registry pointer.
        networkDisplaySystem.initialize(longValue);
        return ProvisionChecks.checkNotNullFromProvides(networkDisplaySystem, "Cannot return null from a non-@Nullable @Provides method");
    }
}
