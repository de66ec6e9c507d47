/*
 * Tests VrCoreListenerService as the system's VR listener. The first test simulates a VR activity
 * coming to the front and then unbinding, and checks the VR zen rule, the application's shared
 * bound state, the close-dialogs broadcast, the helper activity launch, and that a repeated unbind
 * changes nothing. The second test reports a VR app and then switches the Binder calling uid. It
 * checks that the head tracking and performance services serve only the uid whose package matches
 * the reported component, using log text and exceptions as the signals.
 */
package com.google.vr.vrcore.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.vr.VrListenerService;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.AreYouStillThereActivityTest;
import com.google.vr.vrcore.performance.service.PerformanceService;
import com.google.vr.vrcore.tracking.HeadTrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import unnamed.BoundServiceManager;
import unnamed.HeadTrackingServiceProxy;
import unnamed.IPerformanceService;
import unnamed.TemperatureReading;

@RunWith(RobolectricTestRunner.class)
public class VrCoreListenerServiceTest {

    @Test
    public void vrSessionTurnsOnDndAndLeavingTurnsItOff() {
        NotificationManager manager =
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Grants notification policy access up front so the service is allowed to add and remove
        // automatic zen rules.
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        Intent intent = new Intent(VrListenerService.SERVICE_INTERFACE).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), VrCoreListenerService.class));
        ServiceController<VrCoreListenerService> controller =
                Robolectric.buildService(VrCoreListenerService.class, intent).create().bind();
        VrCoreListenerService service = controller.get();
        // The shared state is read from the application object, so the listener's changes are
        // visible here without a reference to the service.
        BoundServiceManager state = VrCoreApplication.fromService(service).sharedState;

        // A VR activity comes to the front: VrCore's zen rule is added and the session starts.
        ComponentName vrApp = new ComponentName("com.example.vrapp", "Main");
        // Called directly in place of the system callback for a new VR activity.
        service.onCurrentVrActivityChanged(vrApp);
        Map<String, AutomaticZenRule> rules = manager.getAutomaticZenRules();
        assertEquals(1, rules.size());
        AutomaticZenRule rule = rules.values().iterator().next();
        // The rule is expected to belong to the condition provider's component and to use
        // priority-only interruptions.
        assertEquals(VrCoreZenConditionProvider.ownerComponent, rule.getOwner());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, rule.getInterruptionFilter());
        assertTrue(state.isBound());
        assertEquals(vrApp, state.getConnectedComponent());
        boolean dialogsClosed = false;
        // The broadcast may be one of several, so the loop only checks that the action appears at
        // least once.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            dialogsClosed |= Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(sent.getAction());
        }
        assertTrue(dialogsClosed);
        // This host grants no special permission, so the helper activity is started.
        assertEquals("com.google.vr.vrcore.settings.SpecialPermissionsHelperActivity", shadowOf(
                RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Leaving VR ends the session and removes the rule; a second unbind changes nothing.
        assertFalse(service.onUnbind(intent));
        assertFalse(state.isBound());
        assertEquals(null, state.getConnectedComponent());
        assertTrue(manager.getAutomaticZenRules().isEmpty());
        assertFalse(service.onUnbind(intent));
        assertFalse(state.isBound());
    }

    @Test
    @Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
    public void theReportedVrAppIsServedByHeadTrackingAndPerformanceAndNoOtherApp() throws Exception {
        Intent intent = new Intent(VrListenerService.SERVICE_INTERFACE).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), VrCoreListenerService.class));
        VrCoreListenerService listener =
                Robolectric.buildService(VrCoreListenerService.class, intent).create().bind().get();
        HeadTrackingService tracking = Robolectric.buildService(HeadTrackingService.class).create().get();
        HeadTrackingServiceProxy tracker = new HeadTrackingServiceProxy(tracking.onBind(new Intent()));
        IPerformanceService performance = (IPerformanceService)
                Robolectric.buildService(PerformanceService.class).create().get().onBind(new Intent());
        // Maps two uids to packages, so a calling uid decides whether the caller belongs to the
        // reported VR app.
        shadowOf(listener.getPackageManager()).setPackagesForUid(10101, "com.example.vrapp");
        shadowOf(listener.getPackageManager()).setPackagesForUid(10102, "com.example.other");
        // Once this app is reported, only callers from its package pass the services' checks
        // below.
        listener.onCurrentVrActivityChanged(new ComponentName("com.example.vrapp", "com.example.vrapp.VrActivity"));

        // The app in front is served: only the missing native tracker and device temperatures stop it.
        ShadowBinder.setCallingUid(10101);
        // Returns without throwing, so the outcome is read from the service's last log line.
        tracker.getSerializedTrackerState();
        assertEquals("Can't getSerializedTrackerState; nativeHeadTrackerHandler is null.", lastLog());
        try {
            // Accepted callers get as far as reading temperatures, which is expected to be
            // unsupported here.
            performance.readSample(new TemperatureReading());
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        // Another app is refused by both.
        ShadowBinder.setCallingUid(10102);
        tracker.getSerializedTrackerState();
        // The log reason differs from the accepted case, showing the caller check runs before the
        // tracker check.
        assertEquals("Can't getSerializedTrackerState; caller isn't active VR component.", lastLog());
        try {
            // Unlike the tracker, the performance service refuses by throwing.
            performance.readSample(new TemperatureReading());
            fail();
        } catch (SecurityException expected) {
        }
    }

    /**
     * Returns the newest HeadTrackingService log message; with no log entries it would call
     * get(-1) and throw IndexOutOfBoundsException.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(HeadTrackingService.TAG);
        return logs.get(logs.size() - 1).msg;
    }
}
