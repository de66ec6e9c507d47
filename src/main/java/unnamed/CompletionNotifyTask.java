package unnamed;

/**
 * Task that passes a received status value to the current status listener, or aborts the
 * operation on status 3.
 */
final class CompletionNotifyTask implements Runnable {
    final SuotaController controller;
    final int status;

    public CompletionNotifyTask(SuotaController controller, int status) {
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {
        if (status != 3) {
            synchronized (controller.statusListenerHolder) {
                StatusListener status_listener = controller.statusListenerHolder[0];
                if (status_listener != null) {
                    status_listener.onStatus(status);
                }
            }
            return;
        }
        controller.abort(6);
    }
}
