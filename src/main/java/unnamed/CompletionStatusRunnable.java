/*
 * Handles one status value from the notification characteristic. A status of 3 stops the driver
 * with status 6, and any other value goes to the installed completion listener, if one is set,
 * under that holder's lock.
 */
package unnamed;

final class CompletionStatusRunnable implements Runnable {
    private SuotaDriver owner;
    private int status;

    CompletionStatusRunnable(SuotaDriver suotaDriver, int i) {
        this.owner = suotaDriver;
        this.status = i;
    }

    @Override
    public final void run() {
        if (status == 3) {
            owner.stop(6);
            return;
        }
        synchronized (owner.completionHolder) {
            if (owner.completionHolder[0] != null) {
                owner.completionHolder[0].onStatus(status);
            }
        }
    }
}
