package unnamed;

import java.util.concurrent.Callable;

/**
 * Task for writing the GPIO map to the controller.
 */
final class GpioMapWriteTask implements Callable<Boolean> {
    final SuotaController controller;

    public GpioMapWriteTask(SuotaController controller) {
        this.controller = controller;
    }

    @Override
    public final Boolean call() {
        return Boolean.valueOf(this.controller.writeValue(SuotaController.GPIO_MAP_UUID, 33621248, "GPIO map"));
    }
}
