/*
 * Posted with the exit delay. When it runs, it finishes the exit with exitVr true if the
 * detector's current orientation is already valid. This covers an orientation reached while change
 * events were still being ignored.
 */
package unnamed;

final class OrientationCheckTask implements Runnable {
    private OrientationExitController holder;

    OrientationCheckTask(OrientationExitController holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (OrientationExitController.isValidOrientation(
                holder.detector.getCurrentScreenOrientation())) {
            holder.finishExit(true);
        }
    }
}
