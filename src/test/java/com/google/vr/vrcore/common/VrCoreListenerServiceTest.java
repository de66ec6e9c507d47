package com.google.vr.vrcore.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.service.vr.VrListenerService;

import com.google.vr.vrcore.application.VrCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Map;

import unnamed.BoundServiceManager;

@RunWith(RobolectricTestRunner.class)
public class VrCoreListenerServiceTest {

    @Test
    public void vrSessionTurnsOnDndAndLeavingTurnsItOff() {
        NotificationManager manager =
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        Intent intent = new Intent(VrListenerService.SERVICE_INTERFACE).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), VrCoreListenerService.class));
        ServiceController<VrCoreListenerService> controller =
                Robolectric.buildService(VrCoreListenerService.class, intent).create().bind();
        VrCoreListenerService service = controller.get();
        BoundServiceManager state = VrCoreApplication.fromService(service).sharedState;

        // A VR activity comes to the front: VrCore's zen rule is added and the session starts.
        ComponentName vrApp = new ComponentName("com.example.vrapp", "Main");
        service.onCurrentVrActivityChanged(vrApp);
        Map<String, AutomaticZenRule> rules = manager.getAutomaticZenRules();
        assertEquals(1, rules.size());
        AutomaticZenRule rule = rules.values().iterator().next();
        assertEquals(VrCoreZenConditionProvider.ownerComponent, rule.getOwner());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, rule.getInterruptionFilter());
        assertTrue(state.isBound());
        assertEquals(vrApp, state.getConnectedComponent());
        boolean dialogsClosed = false;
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
}
