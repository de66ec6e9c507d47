package unnamed;

import java.util.concurrent.Callable;

/**
 * Task for writing the reboot command to the controller.
 */
final class RebootWriteTask implements Callable<Boolean> {
    final SuotaController controller;

    public RebootWriteTask(SuotaController controller) {
        this.controller = controller;
    }

    @Override
    public final Boolean call() {
        return Boolean.valueOf(this.controller.writeValue(SuotaController.CONTROL_UUID, -50331648, "reboot"));
    }
}
