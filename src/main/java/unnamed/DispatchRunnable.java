package unnamed;

    // Reads the pending status from the controller and forwards it unless it is -1.
    final class DispatchRunnable implements Runnable {
        private final PaprikaController controller;
        @Override
        public final void run() {
            GattController controller = this.controller;

            // A reading of -1 is dropped. A null reading would throw on unboxing.
            Integer status = controller.readBatteryLevel();
            if(status.intValue() != -1) {
                controller.onPendingStatusChanged(status);
            }
        }

        public DispatchRunnable(PaprikaController controller) {
            this.controller = controller;
        }
    }
