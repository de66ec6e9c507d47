package unnamed;

import java.util.concurrent.Callable;

/**
 * Task for writing the memory type value to the controller.
 */
final class MemoryTypeWriteTask implements Callable<Boolean> {
    final SuotaController controller;

    public MemoryTypeWriteTask(SuotaController controller) {
        this.controller = controller;
    }

    @Override
    public final Boolean call() {
        return Boolean.valueOf(controller.writeValue(SuotaController.CONTROL_UUID, 318767104, "memory type"));
    }
}
