/*
 * Tests the controller firmware update. It covers the activity that starts OtaService and shows
 * its outcome, the service's run from start to its reported code, and ChunkedPayload, which splits
 * a firmware image plus a trailing XOR checksum byte into chunks of 20-byte packets. The service
 * reports through its listener field: onCode for outcomes and onFraction for progress.
 * listenForCode replaces that listener, so it must run before startCommand to catch early codes.
 * createWithMac builds the service with Bluetooth enabled and a mac extra, the setup under which
 * startCommand reaches the connecting state.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.ChunkedPayload;
import unnamed.ViewIds;
import unnamed.VrSettingsStorage;

@RunWith(RobolectricTestRunner.class)
public class OtaServiceTest {

    @Test
    public void activityStartsServiceForTheControllerAndShowsItsOutcome() {
        // The mac extra is copied unchanged into the service intent, as the assertions on started
        // show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaActivity.class)
                .putExtra("mac", "00:11:22:33:44:55");
        ActivityController<OtaActivity> controller =
                Robolectric.buildActivity(OtaActivity.class, intent).setup();
        OtaActivity activity = controller.get();
        VrCoreApplication app = VrCoreApplication.fromActivity(activity);
        assertNotNull(activity.findViewById(ViewIds.fragmentContainer));
        // Setup registers the activity as the application's listener for service events, so the
        // onCode call below stands in for the service reporting.
        assertSame(activity, app.otaServiceListener);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(OtaService.class.getName(), started.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", started.getStringExtra("mac"));

        // The service reports a finished update: the success button ends the activity with OK.
        activity.onCode(0);
        // The outcome screen arrives through a fragment transaction, and executing pending
        // transactions makes its action button findable before the click.
        activity.getFragmentManager().executePendingTransactions();
        activity.findViewById(ViewIds.actionButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void simulationModeRunsTheSimulatedUpdateToItsOutcomeAndTryAgainRunsItAgain() {
        // The remote-config flag, where the config resolver keeps it too: Skip shows at once.
        VrSettingsStorage.getSettings(RuntimeEnvironment.getApplication()).edit()
                .putLong("gConfigFlags:ota_retry_count_before_skip_shown", 0).commit();
        // simulationMode 4 is forwarded to the service intent and, as the Try Again check at the
        // end shows, reused on each restart.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaActivity.class)
                .putExtra("mac", "00:11:22:33:44:55").putExtra("simulationMode", 4);
        OtaActivity activity = Robolectric.buildActivity(OtaActivity.class, intent).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(4, started.getIntExtra("simulationMode", 0));
        // startCommand(0, 1) means no flags and start id 1. Building the service by hand from the
        // activity's own intent connects it to the activity's otaService field, as assertSame
        // checks.
        ServiceController<OtaService> controller =
                Robolectric.buildService(OtaService.class, started).create().startCommand(0, 1);
        assertSame(controller.get(), activity.otaService);

        // After one simulated second, progress is strictly between 0 and 50, so the run is moving
        // but still short of its halfway stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int progress = ((ProgressBar) activity.findViewById(ViewIds.progressBar)).getProgress();
        assertTrue(progress > 0 && progress < 50);
        // An error outcome stops halfway, then the error screen shows and the service stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(activity.findViewById(ViewIds.errorText));
        // The retry-count flag stored as 0 above makes Skip visible on the very first error.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.skipButton).getVisibility());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        // The service is destroyed before Try Again, so the click has to start a new one, which is
        // read off as the next started service.
        controller.destroy();
        activity.findViewById(ViewIds.tryAgainButton).performClick();
        assertEquals(4, shadowOf(activity).getNextStartedService().getIntExtra("simulationMode", 0));
    }

    @Test
    public void progressReachingADetachedProgressScreenIsDropped() {
        // A progress screen that is not (or no longer) in an activity takes the values silently.
        unnamed.OtaProgressFragment fragment = new unnamed.OtaProgressFragment();
        fragment.onFraction(0.5f);
        fragment.onFraction(1f);
    }

    @Test
    public void firmwareFillingWholeChunksKeepsItsLastChunkAndChecksum() throws Exception {
        // 479 bytes and the checksum byte make two full chunks of 12 packets of 20 bytes.
        byte[] image = new byte[479];
        image[0] = 0x5a;
        // Worked sizes: 479 bytes plus 1 checksum byte is 480 bytes, 480 / 20 gives 24 packets,
        // and 24 / 12 gives exactly 2 chunks. Every other byte is zero, so the XOR checksum equals
        // 0x5a and lands as the last byte of chunk 1's twelfth packet.
        ChunkedPayload firmware = ChunkedPayload.readChunked(new ByteArrayInputStream(image), "1.0");
        assertEquals(2, firmware.getChunkCount());
        assertEquals(12, firmware.chunks[1].length);
        byte[] lastPacket = firmware.chunks[1][11];
        assertEquals(20, lastPacket.length);
        assertEquals(0x5a, lastPacket[19]);
    }

    @Test
    public void serviceWithoutMacReportsErrorAndStops() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaService.class);
        ServiceController<OtaService> controller =
                Robolectric.buildService(OtaService.class, intent).create();
        OtaService service = controller.get();
        // The listener is swapped in after create and before startCommand, so the code reported
        // while starting is captured.
        int[] reported = listenForCode(service);
        controller.startCommand(0, 1);
        // Runs whatever the start posted to the main looper before the reported code is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With no mac extra, the service reports code 2, leaves the update not done and stops
        // itself.
        assertEquals(2, reported[0]);
        assertFalse(service.isOtaDone());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Before stopping, the service went to the foreground with notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void serviceWithMacStartsTheDriverAndWaitsForTheController() {
        ServiceController<OtaService> controller = createWithMac();
        OtaService service = controller.get();
        controller.startCommand(0, 1);
        // startCommand creates the update driver at once and enters STATE_CONNECTING, and the
        // service keeps running while it waits.
        assertNotNull(service.otaController);
        assertEquals(OtaService.STATE_CONNECTING, service.otaState);
        assertFalse(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void controllerThatNeverConnectsEndsTheUpdateAndFreesMaintenance() {
        ServiceController<OtaService> controller = createWithMac();
        OtaService service = controller.get();
        int[] reported = listenForCode(service);
        controller.startCommand(0, 1);
        // Starting the run takes a maintenance lock on the application's shared controller state,
        // and the timeout path must release it again.
        assertFalse(service.application.controllerState.maintenanceLocks.isEmpty());

        // No connection event comes: the run ends as controller not found (5).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(5, reported[0]);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(service.application.controllerState.maintenanceLocks.isEmpty());
    }

    @Test
    public void firmwareReadInPiecesIsChunkedWholeWithItsChecksum() throws IOException {
        byte[] image = new byte[500];
        byte checksum = 0;
        for (int i = 0; i < image.length; i++) {
            // Each byte is i * 7 + 1 cut to a byte, and checksum collects their running XOR, the
            // value ChunkedPayload appends.
            image[i] = (byte) (i * 7 + 1);
            checksum ^= image[i];
        }
        // A stream may hand out fewer bytes per read than available() reports.
        InputStream input = new FilterInputStream(new ByteArrayInputStream(image)) {
            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Caps every read at 64 bytes, so getting all 500 bytes depends on readChunked
                // reading until the stream ends rather than relying on a single read.
                return super.read(buffer, offset, Math.min(length, 64));
            }
        };
        ChunkedPayload payload = ChunkedPayload.readChunked(input, "1.2.3");
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Concatenating the packets in chunk order rebuilds the byte sequence the chunks carry.
        for (byte[][] chunk : payload.chunks) {
            for (byte[] packet : chunk) {
                sent.write(packet);
            }
        }
        byte[] bytes = sent.toByteArray();
        // 501 is the 500 image bytes plus the single checksum byte, so the packets together carry
        // no padding.
        assertEquals(501, bytes.length);
        for (int i = 0; i < image.length; i++) {
            assertEquals(image[i], bytes[i]);
        }
        assertEquals(checksum, bytes[500]);
    }

    /** The service created with Bluetooth on and a controller's address as its intent's mac. */
    private static ServiceController<OtaService> createWithMac() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtaService.class)
                .putExtra("mac", "00:11:22:33:44:55");
        return Robolectric.buildService(OtaService.class, intent).create();
    }

    /** The last code the service reports to its listener, -1 until one comes. */
    private static int[] listenForCode(OtaService service) {
        int[] reported = {-1};
        // Replaces the service's listener outright, so only this callback sees codes in these
        // tests.
        service.listener = new unnamed.FirmwareListener() {
            @Override
            public void onCode(int code) {
                reported[0] = code;
            }

            @Override
            public void onFraction(float value) {}
        };
        return reported;
    }
}
