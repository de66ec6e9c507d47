/*
 * Checks that the setup screen asks the controller service to start setup once it connects, and
 * that it finishes with RESULT_OK when enough controllers report. A real ControllerService is
 * created under Robolectric and its binder is registered for the bind intent, so the activity's
 * bindService reaches that instance. The test idles the main looper and then the service's work
 * looper so the connection and the activity's first request both go through. It then reads the
 * service's pending maintenance request and feeds setup events straight into the listener that the
 * activity registered under "SetupActivity".
 */
package com.google.vr.vrcore.controller.devices.cilantro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.vr.vrcore.controller.ControllerService;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$SetupEvent$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ControllerMaintenanceEvent;
import unnamed.ControllerMaintenanceListener;
import unnamed.ControllerMaintenanceServiceStub;
import unnamed.MaintenanceEvent;
import unnamed.MaintenanceRequest;
import unnamed.MaintenanceSetupEvent;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    /** A setup event with status 3 (a controller reported) for the given controller. */
    private static ControllerMaintenanceEvent reported(int controller) {
        // copyOnWrite is called before casting instance, so the field writes go into this
        // builder's own message, and build() then returns that message.
        Maintenance$MaintenanceEvent$SetupEvent$Builder setup = MaintenanceSetupEvent.newBuilder();
        setup.copyOnWrite();
        MaintenanceSetupEvent setupEvent = (MaintenanceSetupEvent) setup.instance;
        setupEvent.b = 2;
        setupEvent.a |= 1;
        Maintenance$MaintenanceEvent$Builder event = MaintenanceEvent.newBuilder();
        event.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) event.instance;
        // The controller number given to reported() is written on the outer event, next to the
        // nested setup event.
        maintenanceEvent.b = controller;
        maintenanceEvent.c = (MaintenanceSetupEvent) setup.build();
        maintenanceEvent.a |= 3;
        return new ControllerMaintenanceEvent((MaintenanceEvent) event.build());
    }

    @Test
    public void bothControllersReportingEndsSetupWithOk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        // create() runs the service's onCreate before its binder is handed out, so the fields read
        // later (workHandler, maintenanceService, maintenanceListeners) belong to a created
        // service.
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        // From here on, any bindService call with an intent equal to bind is answered with this
        // component and binder, which connects the activity to this same service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), binder);

        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // The main looper delivers the connection to the activity. The work looper is idled next
        // so the service handles what the activity sent on connect, which means pendingRequest is
        // set when it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.workHandler.getLooper()).idle();
        // On connect it asks to start setup (action 3, sent as 2).
        MaintenanceRequest request = (MaintenanceRequest) ((ControllerMaintenanceServiceStub) service.maintenanceService)
                .pendingRequest.parseToProto(MaintenanceRequest.class);
        assertEquals(2, request.b.b);

        // The activity's listener is looked up by its tag, so the events below take the same path
        // as events the service would send.
        ControllerMaintenanceListener listener =
                (ControllerMaintenanceListener) service.maintenanceListeners.get("SetupActivity");
        // The reports for controllers 5 and 0 alone do not end setup: after the main looper runs
        // their results, the activity is still open.
        listener.onMaintenanceResult(reported(5));
        listener.onMaintenanceResult(reported(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        listener.onMaintenanceResult(reported(1));
        // Results reach the activity through the main looper, so it is idled before each finishing
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Exactly one toast is shown over the whole flow, counted from the start of the test.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
