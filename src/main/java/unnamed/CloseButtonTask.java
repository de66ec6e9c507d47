/*
 * Close-button callback that ends the exit flow with exitVr set to true, through the controller's
 * finishExit.
 */
package unnamed;

final class CloseButtonTask implements Runnable {
    private OrientationExitController holder;

    CloseButtonTask(OrientationExitController holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.finishExit(true);
    }
}
