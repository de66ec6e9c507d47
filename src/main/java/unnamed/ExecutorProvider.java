/*
 * Creates a new ThreadPoolExecutor on each get(), sized from the processor count and given a
 * thread factory whose counter starts at 1.
 */
package unnamed;

import javax.inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size stays between 2 and 4. Eight processors give min(7,4)=4. Two give min(1,4)=1,
        // which is raised to 2. The maximum is twice the processors plus one, for example 17 for
        // eight.
        int max = Math.max(2, Math.min(availableProcessors - 1, 4));
        // Because the deque has no capacity bound, extra tasks wait in the queue rather than
        // starting threads beyond the core size.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(max, (availableProcessors * 2) + 1, 30, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NumberedThreadFactory(new AtomicInteger(1)));
        return (ExecutorService) Preconditions.checkNotNull(threadPoolExecutor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
