/*
 * Creates a ResultSender from the Context given by the wrapped provider on each get(), throwing if
 * the factory returns null.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ResultSenderProvider implements Provider {
    private final Provider contextProvider;

    public ResultSenderProvider(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final ResultSender get() {
        return ProvisionChecks.checkNotNullFromProvides(ResultSender.create((Context) this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
