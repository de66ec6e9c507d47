/*
 * Carries one broadcast fade request onto the main thread and applies it through startFade with
 * reason "Broadcast", unless the manager's fadeHeld flag is set. The check happens when the task
 * runs, so a hold set after posting still blocks it.
 */
package unnamed;

final class DelayedFadeTask implements Runnable {
    private final int fadeMode;
    private final CompositorFadeManager manager;
    private final int fadeColor;
    private final long durationMillis;

    @Override
    public final void run() {
        CompositorFadeManager compositorFadeManager = this.manager;
        if (!compositorFadeManager.fadeHeld) {
            compositorFadeManager.startFade(this.fadeMode, this.durationMillis, this.fadeColor, "Broadcast");
        }
    }

    public DelayedFadeTask(CompositorFadeManager compositorFadeManager, int fadeMode, long durationMillis, int fadeColor) {
        this.manager = compositorFadeManager;
        this.fadeMode = fadeMode;
        this.durationMillis = durationMillis;
        this.fadeColor = fadeColor;
    }
}
