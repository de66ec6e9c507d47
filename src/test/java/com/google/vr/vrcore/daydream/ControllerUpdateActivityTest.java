/*
 * Tests both paths of ControllerUpdateActivity. With no flags set, it forwards the "mac" extra to
 * OtaActivity for a result and finishes with that result's code. With the
 * is_new_controller_update_enabled flag, it hosts the OTA screen in its own layout and talks to a
 * bound ControllerService through the maintenance listener registered as
 * "ControllerUpdateActivity". In that mode an update error event leads to the error screen, where
 * Try again sends an update request and Skip finishes with RESULT_OK and the OtaErrorSkippable
 * extra. Back is ignored while no maintenance event has arrived yet.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import unnamed.VrManagerHelper;
import unnamed.ViewIds;
import unnamed.VrSettingsStorage;

@RunWith(RobolectricTestRunner.class)
public class ControllerUpdateActivityTest {
    @Test
    public void legacyPathForwardsToTheOtaScreenAndReturnsItsResult() {
        // No settings are written in this test, so the activity takes the legacy path.
        Intent intent = new Intent().putExtra("mac", "00:11:22:33:44:55");
        ControllerUpdateActivity activity =
                Robolectric.buildActivity(ControllerUpdateActivity.class, intent).create().get();
        Intent ota = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OtaActivity.class.getName(), ota.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", ota.getStringExtra("mac"));

        // The cancel code from OtaActivity is passed back as this activity's own result.
        shadowOf(activity).receiveResult(ota, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void newPathErrorScreenRetriesThroughTheMaintenanceBridgeAndSkips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are stored under the keys from toConfigFlagsKey, and commit makes them
        // visible before the service and activity are built. A retry count of 0 lets Skip appear
        // on the first error screen.
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("is_new_controller_update_enabled"), true)
                .putLong(VrManagerHelper.toConfigFlagsKey("ota_retry_count_before_skip_shown"), 0L).commit();
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), binder);

        // The intent carries no "mac" extra; the new path gets the controller through the
        // maintenance bridge instead.
        ControllerUpdateActivity activity =
                Robolectric.buildActivity(ControllerUpdateActivity.class, new Intent()).setup().get();
        assertNotNull(activity.findViewById(com.google.vr.vrcore.R.id.ota_fragment_container));
        shadowOf(Looper.getMainLooper()).idle();
        // Connected: the bridge's listener is registered with the service's maintenance binder.
        assertEquals(4, activity.state);
        ControllerMaintenanceServiceStub maintenance = (ControllerMaintenanceServiceStub) service.maintenanceService;
        assertTrue(service.maintenanceListeners.containsKey("ControllerUpdateActivity"));

        // The service reports an update error (type 4): the error screen, with Skip after 0 retries.
        Maintenance$MaintenanceEvent$UpdateEvent$Builder update = MaintenanceUpdateEvent.newBuilder();
        // copyOnWrite comes before each write to instance, so the values go into this builder's
        // message and build() returns it.
        update.copyOnWrite();
        ((MaintenanceUpdateEvent) update.instance).b = 4;
        ((MaintenanceUpdateEvent) update.instance).a |= 1;
        Maintenance$MaintenanceEvent$Builder event = MaintenanceEvent.newBuilder();
        event.copyOnWrite();
        ((MaintenanceEvent) event.instance).d = (MaintenanceUpdateEvent) update.build();
        ((MaintenanceEvent) event.instance).a |= 4;
        ((ControllerMaintenanceListener) service.maintenanceListeners.get("ControllerUpdateActivity"))
                .onMaintenanceResult(new ControllerMaintenanceEvent((MaintenanceEvent) event.build()));
        // The error screen appears through the main looper, so it is idled before the buttons are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The retry request is handled on the service's work looper, which is idled so that
        // pendingRequest holds it when it is parsed.
        activity.findViewById(ViewIds.tryAgainButton).performClick();
        shadowOf(service.workHandler.getLooper()).idle();
        MaintenanceRequest request = (MaintenanceRequest) maintenance.pendingRequest.parseToProto(MaintenanceRequest.class);
        // An update request (bit 2) whose action is the retry's version 2 sent as 1.
        assertEquals(2, request.a & 2);
        assertEquals(1, request.c.b);

        // Skip is clickable right away because the retry count before Skip is 0. Clicking it
        // finishes the activity at once, without any looper idle.
        activity.findViewById(ViewIds.skipButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default false makes this check fail if the extra is missing from the result.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("OtaErrorSkippable", false));
    }

    @Test
    public void newPathBackBeforeAnyMaintenanceEventIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("is_new_controller_update_enabled"), true).commit();
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), service.onBind(bind));
        ControllerUpdateActivity activity =
                Robolectric.buildActivity(ControllerUpdateActivity.class, new Intent()).setup().get();
        // Idling lets the service connection complete, but no maintenance event is sent before
        // Back is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        // Back is swallowed at this point: the activity does not start finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
