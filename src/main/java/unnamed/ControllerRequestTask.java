/*
 * Runnable that forwards one controller request to the device of the active session in a given
 * controller slot. run must execute on the service work thread, which checkWorkThread checks
 * first. The request is dropped with a log when there is no controller manager or no controller in
 * the slot.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerRequestTask implements Runnable {
    private final ControllerServiceStub stub;
    private final int controllerIndex;
    private final ControllerRequest2 request;

    @Override
    public final void run() {
        ControllerServiceStub stub = this.stub;
        int i = this.controllerIndex;
        ControllerRequest2 request2 = this.request;
        ControllerService service = stub.service;
        service.checkWorkThread();
        if (service.controllerManager == null) {
            Log.e("VrCtl.ControllerService", "Failed to process request - ControllerManager not available.");
            return;
        }
        // controllerIndex is used directly as an array index, so callers must pass a slot that
        // exists in controllers.
        ManagedController managedController = service.controllerManager.controllers[i];
        if (managedController == null) {
            Log.w("VrCtl.ControllerManager", String.format("Cannot process request: controller %s not found.", new Object[]{Integer.valueOf(i)}));
            return;
        }
        ActiveControllerStateMachine activeControllerStateMachine = managedController.session;
        // A controller whose session was handed over to an update or setup state machine has a
        // null session here, and the request is then dropped without a log.
        if (activeControllerStateMachine != null) {
            activeControllerStateMachine.device.sendRequest(request2);
        }
    }

    public ControllerRequestTask(ControllerServiceStub controllerServiceStub, int i, ControllerRequest2 controllerRequest) {
        this.stub = controllerServiceStub;
        this.controllerIndex = i;
        this.request = controllerRequest;
    }
}
