/*
 * Drives the Cilantro update screen against a real controller service, bound through Robolectric's
 * bind-service shadow. On connect, the screen sends a maintenance request, which the test reads
 * back from the service's pending request and parses as a proto. The test then calls the screen's
 * registered maintenance listener directly with progress or failure events built field by field.
 * The checks cover the progress text for each remote, that progress never goes down, the retry
 * request after a failure, and that the screen keeps its service connection while retrying.
 */
package com.google.vr.vrcore.controller.devices.cilantro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.controller.ControllerService;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$Builder;
import com.google.vr.vrcore.controller.api.Maintenance$MaintenanceEvent$UpdateEvent$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ControllerMaintenanceEvent;
import unnamed.ControllerMaintenanceListener;
import unnamed.ControllerMaintenanceServiceStub;
import unnamed.MaintenanceEvent;
import unnamed.MaintenanceRequest;
import unnamed.MaintenanceUpdateEvent;

@RunWith(RobolectricTestRunner.class)
public class CilantroUpdateActivityTest {
    /** A progress event (update type 3) for the given remote, as the service reports it. */
    private static ControllerMaintenanceEvent progress(int remote, float value) {
        // copyOnWrite gives the builder its own instance, so fields can be written on it directly
        // without touching the shared default instance.
        Maintenance$MaintenanceEvent$UpdateEvent$Builder update = MaintenanceUpdateEvent.newBuilder();
        update.copyOnWrite();
        MaintenanceUpdateEvent updateEvent = (MaintenanceUpdateEvent) update.instance;
        // b holds the update type as sent, 2 for type 3, and c holds the fraction done.
        updateEvent.b = 2;
        updateEvent.c = value;
        // The presence bits in a are set together with the fields; otherwise the built message
        // treats those fields as absent.
        updateEvent.a |= 3;
        Maintenance$MaintenanceEvent$Builder event = MaintenanceEvent.newBuilder();
        event.copyOnWrite();
        MaintenanceEvent maintenanceEvent = (MaintenanceEvent) event.instance;
        // b is the remote the screen assigns this progress to.
        maintenanceEvent.b = remote;
        maintenanceEvent.a |= 1;
        // The built update message is nested in the event, and its presence bit is set on the next
        // line.
        maintenanceEvent.d = (MaintenanceUpdateEvent) update.build();
        maintenanceEvent.a |= 4;
        return new ControllerMaintenanceEvent((MaintenanceEvent) event.build());
    }

    @Test
    public void connectingAsksForTheUpdateAndShowsProgressThatOnlyGrows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), binder);

        CilantroUpdateActivity activity =
                Robolectric.buildActivity(CilantroUpdateActivity.class).setup().get();
        // Each remote's label reads 0.00% before any event arrives.
        assertEquals("Remote 1: 0.00%", ((TextView) activity.findViewById(R.id.remote_1_progress)).getText().toString());
        // The bind callback runs on the main looper and the request is handled on the work looper,
        // so both are idled before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.workHandler.getLooper()).idle();
        // On connect it asks for update action 4, sent as 3.
        MaintenanceRequest request = (MaintenanceRequest) ((ControllerMaintenanceServiceStub) service.maintenanceService)
                .pendingRequest.parseToProto(MaintenanceRequest.class);
        assertEquals(3, request.c.b);

        ControllerMaintenanceListener listener =
                (ControllerMaintenanceListener) service.maintenanceListeners.get("CilantroUpdateActivity");
        listener.onMaintenanceResult(progress(1, 0.5f));
        // A lower fraction, 0.25 after 0.5 for the same remote, must not lower the value shown.
        listener.onMaintenanceResult(progress(1, 0.25f));
        // Progress for remote 2 must not change the labels of remotes 0 and 1.
        listener.onMaintenanceResult(progress(2, 0.75f));
        // 0.5 is shown as 50.00%, the fraction times 100 with two decimals.
        assertEquals("Remote 1: 50.00%", ((TextView) activity.findViewById(R.id.remote_1_progress)).getText().toString());
        assertEquals("Remote 0: 0.00%", ((TextView) activity.findViewById(R.id.remote_0_progress)).getText().toString());
        // The close button shows only once the update has ended.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.retry_button).getVisibility());
    }

    @Test
    public void failedUpdateIsRetriedOverTheSameConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a phone, unbinding does not report a disconnection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), service.onBind(bind));
        CilantroUpdateActivity activity =
                Robolectric.buildActivity(CilantroUpdateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.workHandler.getLooper()).idle();

        // The service reports a failed update (type 5, sent as 4).
        Maintenance$MaintenanceEvent$UpdateEvent$Builder update = MaintenanceUpdateEvent.newBuilder();
        update.copyOnWrite();
        ((MaintenanceUpdateEvent) update.instance).b = 4;
        ((MaintenanceUpdateEvent) update.instance).a |= 1;
        Maintenance$MaintenanceEvent$Builder event = MaintenanceEvent.newBuilder();
        event.copyOnWrite();
        ((MaintenanceEvent) event.instance).d = (MaintenanceUpdateEvent) update.build();
        ((MaintenanceEvent) event.instance).a |= 4;
        ((ControllerMaintenanceListener) service.maintenanceListeners.get("CilantroUpdateActivity"))
                .onMaintenanceResult(new ControllerMaintenanceEvent((MaintenanceEvent) event.build()));
        // Idling both loopers lets the screen react to the failure and lets its retry request
        // reach the service.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.workHandler.getLooper()).idle();

        // The retry (start, action 2 sent as 1) reaches the service, and the screen stays bound
        // to it to hear how the retry goes.
        assertEquals("Update failed. Retrying...", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        MaintenanceRequest request = (MaintenanceRequest) ((ControllerMaintenanceServiceStub) service.maintenanceService)
                .pendingRequest.parseToProto(MaintenanceRequest.class);
        assertEquals(1, request.c.b);
        // No connection was unbound, so the screen did not drop its binding between the failure
        // and the retry.
        assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
    }
}
