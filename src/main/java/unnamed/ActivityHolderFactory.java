/*
 * Injection provider that returns a new ActivityHolder, with both fields null, on each get call.
 */
package unnamed;

import javax.inject.Provider;

public final class ActivityHolderFactory implements Provider {
    @Override
    public final Object get() {
        ActivityHolder activityHolder = new ActivityHolder();
        return activityHolder;
    }
}
