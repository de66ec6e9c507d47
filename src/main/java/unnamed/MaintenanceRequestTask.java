/*
 * Runnable that applies one client maintenance request to the controller slots and then, for
 * configure requests, may adjust tracking configurations. While the controller manager is missing,
 * the request is parked on the stub's pendingRequest, replacing any earlier one. Otherwise each
 * present controller in slots 0 and 1 handles the one request kind chosen by the request's bits,
 * and a shared flag records whether all of them succeeded. A configure request that some present
 * controller could not handle then falls through to ConfigStateTracker, which marks the named
 * configuration available or unavailable and sets or clears the active one.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceRequest$Builder;
import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.util.List;

public final class MaintenanceRequestTask implements Runnable {
    private final ControllerMaintenanceServiceStub stub;
    private final ControllerMaintenanceRequest request;

    @Override
    public final void run() {
        int i;
        ControllerMaintenanceServiceStub controllerMaintenanceServiceStub = this.stub;
        ControllerMaintenanceRequest controllerMaintenanceRequest = this.request;
        if (controllerMaintenanceServiceStub.service.controllerManager == null) {
            controllerMaintenanceServiceStub.pendingRequest = controllerMaintenanceRequest;
            return;
        }
        ControllerManager controllerManager = controllerMaintenanceServiceStub.service.controllerManager;
        MaintenanceRequest maintenanceRequest = (MaintenanceRequest) controllerMaintenanceRequest.parseToProto(MaintenanceRequest.class);
        String valueOf = String.valueOf(maintenanceRequest);
        new StringBuilder(String.valueOf(valueOf).length() + 32).append("Processing maintenance request: ").append(valueOf);
        ManagedController[] managedControllerArr = controllerManager.controllers;
        // Ends up as the availability passed to the tracker; it stays true only for configure
        // action 2.
        boolean z = true;
        // Stays true only while every present controller handled the request.
        boolean z2 = true;
        // Exactly two slots are visited, so controllers must have at least two entries; empty
        // slots are skipped and do not affect the overall result.
        for (i = 0; i < 2; i++) {
            ManagedController managedController = managedControllerArr[i];
            if (managedController != null) {
                // Per-controller result; it starts true, so a request with none of bits 1, 2 or 4
                // counts as handled.
                boolean z3 = true;
                // The type bits are tested in the order 2, 4, 1, and only the first set bit is
                // handled. For example, a request holding both setup and update is treated as an
                // update only.
                if ((maintenanceRequest.a & 2) != 0) {
                    MaintenanceRequestUpdate maintenanceRequestUpdate;
                    // An absent update part reads as the default instance, which has no bits set
                    // and so takes the no-action branch.
                    if (maintenanceRequest.c == null) {
                        maintenanceRequestUpdate = MaintenanceRequestUpdate.DEFAULT_INSTANCE;
                    } else {
                        maintenanceRequestUpdate = maintenanceRequest.c;
                    }
                    if ((maintenanceRequestUpdate.a & 1) == 0) {
                        Log.e("VrCtl.Controller", "Update request with no action received!");
                        z3 = false;
                    } else {
                        // A result of 0 becomes 1 and the switch subtracts 1, so both 0 and 1
                        // reach default and fail. Values 2, 3 and 4 reach cases 1, 2 and 3: start
                        // an update, cancel it, or report its status.
                        int updateAction = MaintenanceTypes.updateRequestType(maintenanceRequestUpdate.b);
                        if (updateAction == 0) {
                            updateAction = 1;
                        }
                        switch (updateAction - 1) {
                            case 1:
                                // An existing update state machine is reused; otherwise the active
                                // session is turned into one.
                                if (managedController.updateState == null) {
                                    if (managedController.session == null) {
                                        Log.e("VrCtl.Controller", "Firmware update requested, but controller not active.");
                                        z3 = false;
                                        break;
                                    }
                                    try {
                                        ActiveControllerStateMachine session = managedController.session;
                                        // The state machine is built before the session's
                                        // connection is stopped and released, so if construction
                                        // throws UpdateException the session stays intact and the
                                        // error is posted as a maintenance event instead.
                                        UpdateStateMachine updateStateMachine = new UpdateStateMachine(session.device.getUpdateHost(), managedController, managedController.eventSink);
                                        session.connection.stop();
                                        session.connection.release();
                                        managedController.updateState = updateStateMachine;
                                        managedController.session = null;
                                    } catch (UpdateException e) {
                                        managedController.delayedTasks.post(new MaintenanceEventTask(managedController, e));
                                        z3 = false;
                                        break;
                                    }
                                }
                                // A start failure cancels the update state but leaves it assigned,
                                // and the request counts as failed for this controller.
                                if (!managedController.updateState.start()) {
                                    Log.e("VrCtl.Controller", "Unable to start firmware update on controller.");
                                    managedController.updateState.cancel();
                                    z3 = false;
                                    break;
                                }
                                break;
                            case 2:
                                // Cancel counts as success even when no update is running.
                                if (managedController.updateState != null) {
                                    managedController.updateState.cancel();
                                }
                                break;
                            case 3:
                                // Status goes only through the client listener; without one, the
                                // request fails.
                                if (managedController.listener == null) {
                                    Log.i("VrCtl.Controller", "Unable to report status; no client listener.");
                                    z3 = false;
                                    break;
                                }
                                if (managedController.updateState != null) {
                                    managedController.listener.onClientRequest(managedController.updateState.buildEvent());
                                } else {
                                    Maintenance$MaintenanceEvent$Builder newBuilder = MaintenanceEvent.newBuilder();
                                    Maintenance$MaintenanceEvent$UpdateEvent$Builder newBuilder2 = MaintenanceUpdateEvent.newBuilder();
                                    newBuilder2.copyOnWrite();
                                    MaintenanceUpdateEvent maintenanceUpdateEvent = (MaintenanceUpdateEvent) newBuilder2.instance;
                                    // With no update state machine, an update event whose b is 5
                                    // is sent instead of one built by a state machine.
                                    maintenanceUpdateEvent.b = 5;
                                    // Bit 1 of a marks the action as set, and bit 4 of the event's a
                                    // marks its update event as set.
                                    maintenanceUpdateEvent.a |= 1;
                                    newBuilder.copyOnWrite();
                                    MaintenanceEvent maintenanceEvent = (MaintenanceEvent) newBuilder.instance;
                                    maintenanceEvent.d = (MaintenanceUpdateEvent) newBuilder2.build();
                                    maintenanceEvent.a |= 4;
                                    managedController.listener.onClientRequest((MaintenanceEvent) newBuilder.build());
                                }
                                break;
                            // Reached by action values 0 and 1 and by any value outside 2 to 4.
                            default:
                                z3 = false;
                                break;
                        }
                    }
                } else if ((maintenanceRequest.a & 4) != 0) {
                    MaintenanceConfigure maintenanceConfigure;
                    if (maintenanceRequest.d == null) {
                        maintenanceConfigure = MaintenanceConfigure.DEFAULT_INSTANCE;
                    } else {
                        maintenanceConfigure = maintenanceRequest.d;
                    }
                    // The configure action is not applied per controller. A controller counts as
                    // handling it only when it is updating and its update state reports ready;
                    // otherwise the tracker fallback below runs.
                    if ((maintenanceConfigure.a & 1) == 0) {
                        Log.e("VrCtl.Controller", "Configure request with no action received!");
                        z3 = false;
                    } else if (managedController.updateState == null) {
                        z3 = false;
                    } else {
                        z3 = managedController.updateState.isReady();
                    }
                } else if ((maintenanceRequest.a & 1) != 0) {
                    MaintenanceRequestSetup maintenanceRequestSetup;
                    if (maintenanceRequest.b == null) {
                        maintenanceRequestSetup = MaintenanceRequestSetup.DEFAULT_INSTANCE;
                    } else {
                        maintenanceRequestSetup = maintenanceRequest.b;
                    }
                    if ((maintenanceRequestSetup.a & 1) == 0) {
                        Log.e("VrCtl.Controller", "Setup request without an action received!");
                        z3 = false;
                    } else {
                        // The setup part is rewrapped into a fresh request carrying only setup, so
                        // the session or setup device does not see the original's other parts.
                        Maintenance$MaintenanceRequest$Builder newBuilder3 = MaintenanceRequest.newBuilder();
                        newBuilder3.copyOnWrite();
                        MaintenanceRequest setupRequest = (MaintenanceRequest) newBuilder3.instance;
                        setupRequest.b = maintenanceRequestSetup;
                        setupRequest.a |= 1;
                        MaintenanceRequest maintenanceRequest2 = (MaintenanceRequest) newBuilder3.build();
                        // The same 0-to-1 mapping as for updates applies: value 2 reaches case 1,
                        // and every other value takes the default branch.
                        int setupAction = MaintenanceTypes.setupRequestType(maintenanceRequestSetup.b);
                        if (setupAction == 0) {
                            setupAction = 1;
                        }
                        switch (setupAction - 1) {
                            case 1:
                                // Case 1 first lets the session process the request; only on
                                // success is the session disposed and replaced by a setup state
                                // machine around a newly created device.
                                if (managedController.session == null) {
                                    z3 = false;
                                    break;
                                }
                                z3 = managedController.session.processMaintenanceRequest(maintenanceRequest2);
                                if (z3) {
                                    ControllerDevice2 create = managedController.driver.create(managedController.driverType);
                                    // If the driver returns no device, the session is kept and the
                                    // request fails, so the controller keeps its active session.
                                    if (create == null) {
                                        Log.e("VrCtl.Controller", "Failed to create SetupDevice, unable to forget controller.");
                                        z3 = false;
                                        break;
                                    }
                                    // The old session is disposed before the setup state machine
                                    // takes over and starts.
                                    managedController.session.dispose();
                                    managedController.setupState = new SetupStateMachine(create, managedController);
                                    managedController.session = null;
                                    managedController.setupState.start();
                                    break;
                                }
                                break;
                            default:
                                // Other setup actions go to the setup device when setup is
                                // running, else to the active session; with neither, the request
                                // fails.
                                if (managedController.setupState != null) {
                                    z3 = managedController.setupState.delegate.applyRequest(maintenanceRequest2);
                                    break;
                                } else if (managedController.session == null) {
                                    z3 = false;
                                    break;
                                } else {
                                    z3 = managedController.session.processMaintenanceRequest(maintenanceRequest2);
                                    break;
                                }
                        }
                    }
                }
                if (!z3) {
                    z2 = false;
                }
            }
        }
        // Runs only for configure requests that some present controller did not handle; with both
        // slots empty the flag stays true and nothing changes.
        if ((maintenanceRequest.a & 4) != 0 && !z2) {
            MaintenanceConfigure maintenanceConfigure;
            if (maintenanceRequest.d == null) {
                maintenanceConfigure = MaintenanceConfigure.DEFAULT_INSTANCE;
            } else {
                maintenanceConfigure = maintenanceRequest.d;
            }
            int processUsbIntentAction = MaintenanceTypes.configureType(maintenanceConfigure.b);
            if (processUsbIntentAction == 0) {
                processUsbIntentAction = 1;
            }
            String str;
            List list = maintenanceConfigure.c;
            // Exactly one configuration identifier is required; an empty or longer list is logged
            // and ends the request.
            if (list.size() != 1) {
                valueOf = String.valueOf(list);
                Log.e("VrCtl.ControllerManager", new StringBuilder(String.valueOf(valueOf).length() + 51).append("Unexpected identifier found for process USB action ").append(valueOf).toString());
                return;
            }
            str = (String) list.get(0);
            // Worked example: action 2 with identifier X marks X available and then makes it
            // active; any other action marks X unavailable and then clears the active
            // configuration by passing null.
            if (processUsbIntentAction != 2) {
                z = false;
            }
            ConfigStateTracker configStateTracker = controllerManager.trackingProvider;
            // Lookup and availability change happen together under the tracker's lock.
            synchronized (configStateTracker.lock) {
                TrackingConfiguration findConfig = configStateTracker.findConfig(str);
                if (findConfig == null) {
                    valueOf = String.valueOf(str);
                    Log.w("ConfigStateTracker", valueOf.length() != 0 ? "Cannot update availability for unknown user title ".concat(valueOf) : new String("Cannot update availability for unknown user title "));
                } else {
                    configStateTracker.setConfigAvailable(findConfig, z);
                }
            }
            ConfigStateTracker configStateTracker2 = controllerManager.trackingProvider;
            if (processUsbIntentAction != 2) {
                str = null;
            }
            TrackingConfiguration findConfig2 = null;
            // With action 2, an identifier unknown to the tracker ends the request before the
            // active configuration is touched; a null identifier skips the lookup.
            if (str != null) {
                findConfig2 = configStateTracker2.findConfig(str);
                if (findConfig2 == null) {
                    Log.w("ConfigStateTracker", String.valueOf(str).concat(" is not a supported configuration."));
                    return;
                }
            }
            configStateTracker2.setActiveConfig(findConfig2);
        }
    }

    public MaintenanceRequestTask(ControllerMaintenanceServiceStub controllerMaintenanceServiceStub, ControllerMaintenanceRequest controllerMaintenanceRequest) {
        this.stub = controllerMaintenanceServiceStub;
        this.request = controllerMaintenanceRequest;
    }
}
