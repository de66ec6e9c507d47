/*
 * Runs the Phenotype sync service with no Play services in the test environment. It then checks
 * the log captured under the service's tag to confirm the sync stopped after the Google API client
 * failed to connect.
 */
package com.google.vr.vrcore.experiments;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeIntentServiceTest {
    @Test
    public void withoutPlayServicesTheSyncIsSkipped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhenotypeIntentService.class);
        PhenotypeIntentService service =
                Robolectric.buildService(PhenotypeIntentService.class, intent).create().get();
        // The IntentService's worker thread hands each start intent to onHandleIntent.
        service.onHandleIntent(intent);

        boolean skipped = false;
        // One entry with exactly that message is enough; the order and any other entries don't
        // matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhenotypeIntentService")) {
            skipped |= item.msg.equals("Failed to connect to google api client.");
        }
        assertTrue(skipped);
    }
}
