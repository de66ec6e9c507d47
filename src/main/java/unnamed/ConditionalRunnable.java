/*
 * Wraps one action and re-posts it to the controller only when coreServices is not pending at run
 * time. When it is pending, that run discards the action.
 */
package unnamed;

// Posts the action unless the controller's core services report a pending state.
    final class ConditionalRunnable implements Runnable {
        private final PaprikaController controller;
        private final Runnable action;
        @Override
        public final void run() {
            PaprikaController controller = this.controller;
            Runnable action = this.action;

            // This is checked when the task runs, not when it is built, so the state at execution
            // time decides.
            boolean connectionPending = controller.coreServices.isPending();
            if (!connectionPending) {
                controller.post2(action);
            }
        }

        public ConditionalRunnable(PaprikaController controller, Runnable action) {
            this.controller = controller;
            this.action = action;
        }
    }
