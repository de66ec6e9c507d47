package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * Internal ServiceConnection implementation. Receives connection status updates.
 */
final class MaintenanceServiceConnection implements ServiceConnection {
    /**
     * The MaintenanceBridge that owns this ServiceConnection.
     */
    final MaintenanceBridge owner;

    /** Creator of MaintenanceServiceConnection. */
    public MaintenanceServiceConnection(MaintenanceBridge owner) {
        this.owner = owner;
    }

    // Sets up the handle to the maintenance service, registers the owner's
    // listener with it and notifies the callbacks.

    @Override
    public final void onServiceConnected(ComponentName className, IBinder boundService) {
        try {
            IControllerService service;
            if (boundService != null) {
                // Use the local interface when the service lives in this process, else a proxy.
                IInterface localInterface = boundService.queryLocalInterface(
                        "com.google.vr.vrcore.controller.api.IControllerService");
                // The descriptor must match the one the service binds with; any other local object
                // falls back to a proxy.
                service = !(localInterface instanceof IControllerService)
                        ? new ControllerServiceProxy(boundService) : (IControllerService) localInterface;
            } else {
                service = null;
            }

            MaintenanceBridge owner = this.owner;
            ControllerMaintenanceService binder =
                    (ControllerMaintenanceService) service.getServiceBinder();

            // If the new service is null, don't overwrite our old service.
            if (binder == null) {
                Log.e("VrCtl.MaintenanceBridge", "Attempting to set null service!");
                return;
            }

            // The owner's key is dropped from the previous service before switching, so it is not
            // left registered there.
            if (owner.service != null) {
                owner.service.unregisterListener(owner.key);
            }
            owner.service = binder;
            // Registered before notifying, so onConnected runs with the listener in place.
            owner.service.registerListener(owner.key, owner.listenerStub);

            // Connected!
            owner.callbacks.onConnected();
        } catch (RemoteException e) {
            // A RemoteException is only logged, and onConnected is not called for this attempt.
            Log.e("VrCtl.MaintenanceBridge", new StringBuilder(41)
                    .append("Problem connecting to ControllerService: ")
                    .append(e)
                    .toString());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        MaintenanceBridge owner = this.owner;
        // The handle is cleared before the callbacks run, so onDisconnected sees no service.
        owner.service = null;
        owner.callbacks.onDisconnected();
    }
}
