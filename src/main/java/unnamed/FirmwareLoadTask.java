/*
 * Runs on the updater's handler to pick and load the firmware image for the connected controller,
 * then hands it to the controller to send. It takes the controller's software revision and chooses
 * the latest enabled firmware version. It maps that version and revision to an asset file name and
 * reads the asset as a chunked payload.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.io.IOException;
import java.io.InputStream;

final class FirmwareLoadTask implements Runnable {
    private final FirmwareUpdater updater;

    public FirmwareLoadTask(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        FirmwareUpdater updater = this.updater;
        SuotaController controller = updater.controller;
        String softwareRevision = controller.info.softwareRevision;
        String[] enabledVersions = PaprikaDriver.getEnabledFirmwareVersions(updater.vrCoreApp);
        VrCoreApplication vrCoreApplication = updater.vrCoreApp;
        String selectedVersion = FirmwareVersions.getLatestEnabledVersion(vrCoreApplication, enabledVersions);
        String firmwareFile = FirmwareVersions.getFirmwareFileName(updater.vrCoreApp, selectedVersion, softwareRevision);
        ChunkedPayload firmware = null;
        // When no file name matches, or reading the asset fails, firmware stays null and is still
        // passed to sendFirmware.
        if (firmwareFile == null) {
            Log.e("VrCtl.PaprikaUpdate", String.valueOf(softwareRevision).length() != 0 ? "Not able to find firmware filename for SW revision ".concat(String.valueOf(softwareRevision)) : new String("Not able to find firmware filename for SW revision "));
        } else {
            try {
                InputStream inputStream = updater.vrCoreApp.getResources().getAssets().open(firmwareFile);
                // The version tag comes from the file name, so the payload carries the version of
                // the file actually opened.
                firmware = ChunkedPayload.readChunked(inputStream, FirmwareVersions.extractFirmwareVersion(firmwareFile));
            } catch (IOException e) {
                String errText = String.valueOf(e);
                // Presizes the builder: 45 is the length of the two fixed texts, 35 plus 10.
                StringBuilder sb = new StringBuilder(errText.length() + 45 + firmwareFile.length());
                sb.append("Error reading firmware asset file: ");
                sb.append(firmwareFile);
                sb.append(" . error: ");
                sb.append(errText);
                Log.e("VrCtl.PaprikaUpdate", sb.toString());
            }
        }
        SuotaController openSuotaController = controller;
        openSuotaController.sendFirmware(firmware);
    }
}
