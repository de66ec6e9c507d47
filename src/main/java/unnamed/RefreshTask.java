/*
 * Runnable that GConfig posts on its main handler to run refreshConfig later.
 */
package unnamed;

final class RefreshTask implements Runnable {
    private GConfig gConfig;

    RefreshTask(GConfig gConfig) {
        this.gConfig = gConfig;
    }

    @Override
    public final void run() {
        this.gConfig.refreshConfig();
    }
}
