/*
 * Checks how VrCoreZenConditionProvider's onSubscribe handles condition ids, using its "no zen
 * rule" log message as the signal. An id for another package is ignored, an id for VrCore with no
 * rule logs the message, and after the provider's own rule is added the message no longer appears.
 */
package com.google.vr.vrcore.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.service.notification.Condition;
import android.service.notification.ConditionProviderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VrCoreZenConditionProviderTest {

    /**
     * Scans every log entry under the provider's tag; Robolectric keeps entries across calls,
     * which is why the last case clears the log first.
     */
    private static boolean loggedNoRule() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VrCoreZenConditionProvider")) {
            if (item.msg.contains("no zen rule")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void subscribeLooksForTheOwnZenRule() {
        Intent intent = new Intent(ConditionProviderService.SERVICE_INTERFACE)
                .setComponent(VrCoreZenConditionProvider.ownerComponent);
        VrCoreZenConditionProvider service =
                Robolectric.buildService(VrCoreZenConditionProvider.class, intent).create().bind().get();
        // Called by hand, since binding alone does not invoke it here.
        service.onConnected();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Access is granted after connecting and before any subscribe, so each case below can
        // query zen rules.
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        // A condition id made of the condition scheme and VrCore's package as authority.
        Uri id = new Uri.Builder().scheme(Condition.SCHEME).authority("com.google.vr.vrcore").build();

        // An id of another package is ignored.
        service.onSubscribe(new Uri.Builder().scheme(Condition.SCHEME).authority("other.app").build());
        // Nothing is logged for another package's id, so it is skipped before any rule lookup.
        assertFalse(loggedNoRule());

        // A valid id without the own rule is reported.
        service.onSubscribe(id);
        assertTrue(loggedNoRule());
        service.onUnsubscribe(id);

        // With the rule owned by the provider, subscribing finds it.
        manager.addAutomaticZenRule(new AutomaticZenRule("VR", VrCoreZenConditionProvider.ownerComponent,
                id, NotificationManager.INTERRUPTION_FILTER_PRIORITY, true));
        // Clearing is required, since the message logged earlier would otherwise make loggedNoRule
        // return true.
        ShadowLog.clear();
        service.onSubscribe(id);
        assertFalse(loggedNoRule());
    }
}
