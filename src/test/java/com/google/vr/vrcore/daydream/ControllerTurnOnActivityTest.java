/*
 * Checks that the controller turn-on prompt ends with RESULT_OK once a controller connects. The
 * automated-driver setting is turned on, and ControllerService is bound under Robolectric the way
 * the host would bind it. The activity is launched with extraNewController set; it first starts
 * PAIR_NEW pairing and shows its error text. Idling the main looper, then the service's work
 * looper, then the main looper again lets the connection arrive, the service act on it, and the
 * result come back, after which the activity finishes.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.controller.ControllerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ControllerTurnOnActivityTest {
    @Test
    public void connectedControllerEndsThePromptWithOk() {
        Application app = RuntimeEnvironment.getApplication();
        // The automated driver stands for the controller that the user wakes.
        unnamed.VrSettingsStorage.getSettings(app).edit()
                .putBoolean(app.getString(R.string.automated_driver_key), true).commit();
        // As the host does, binding the controller action reaches the app's controller service.
        Intent bind = new Intent("com.google.vr.vrcore.controller.BIND").setPackage("com.google.vr.vrcore");
        ControllerService service = Robolectric.buildService(ControllerService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        // Any bindService call with an intent equal to bind now gets this service's binder, so the
        // activity talks to the instance built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ControllerService.class), binder);

        ActivityController<ControllerTurnOnActivity> controller = Robolectric.buildActivity(
                ControllerTurnOnActivity.class,
                new Intent("com.google.intent.action.vr.CONTROLLER_TURN_ON").setPackage(app.getPackageName())
                        .putExtra("extraNewController", true));
        ControllerTurnOnActivity activity = controller.setup().get();
        // No controller is bonded, so pairing starts; the new-controller error text shows.
        Intent pairing = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.intent.action.vr.controller.PAIR_NEW", pairing.getAction());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.controller_error_text).getVisibility());

        // The three idles are ordered: the first delivers the service connection, the second runs
        // the service's work, and the third delivers what that work posted back to the activity.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.workHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
