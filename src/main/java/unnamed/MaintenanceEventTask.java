/*
 * Turns an UpdateError into a maintenance event and hands it to the controller's listener through
 * onClientRequest. The update sub-event gets type 4 and the error message, each with its presence
 * bit set in a, and bit 4 of the outer event flags the update field that
 * ManagedController.onSetupResult checks with (event.a & 4).
 */
package unnamed;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;

/** Reports an update error to the controller's listener. */
final class MaintenanceEventTask implements Runnable {

  private final UpdateError error;

  private final ManagedController managedController;

  public MaintenanceEventTask(ManagedController controller, UpdateError error) {
    this.error = error;
    this.managedController = controller;
  }

  @Override
  public void run() {
    ManagedController controller = managedController;
    UpdateError error = this.error;

    // Builds an update event carrying the error message.
    Maintenance$MaintenanceEvent$Builder eventBuilder = MaintenanceEvent.newBuilder();
    Maintenance$MaintenanceEvent$UpdateEvent$Builder updateBuilder =
        MaintenanceUpdateEvent.newBuilder();
    updateBuilder.copyOnWrite();
    MaintenanceUpdateEvent update = (MaintenanceUpdateEvent) updateBuilder.instance;
    // Type 4 goes in field b, and bit 1 of a marks it as set.
    update.b = 4;
    update.a |= 1;
    String message = error.getMessage();
    updateBuilder.copyOnWrite();
    MaintenanceUpdateEvent labelledUpdate = (MaintenanceUpdateEvent) updateBuilder.instance;
    // A null message is rejected.
    message.getClass();
    // Bit 4 of a marks the message field d as set.
    labelledUpdate.a |= 4;
    labelledUpdate.d = message;
    eventBuilder.copyOnWrite();
    MaintenanceEvent eventProto = (MaintenanceEvent) eventBuilder.instance;
    eventProto.d = (MaintenanceUpdateEvent) updateBuilder.build();
    // This is the flag that onSetupResult tests before it reads event.d.
    eventProto.a |= 4;

    MaintenanceEvent event = (MaintenanceEvent) eventBuilder.build();
    controller.listener.onClientRequest(event);
  }

}
