/*
 * Creates PaprikaSetup instances for controller slots and reports the paired address for a slot
 * from the "DRIVER_P6" string list in VrSettings. getDriverName returns the address at the given
 * index, or an empty string when the list is missing or too short. getEnabledFirmwareVersions
 * parses a comma-separated setting and appends the built-in FIRMWARE_VERSIONS when both
 * dev-firmware conditions hold.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Driver for Paprika controllers whose addresses are kept in the paired device store.
 */
public final class PaprikaDriver implements ControllerDriver {

    public static final String[] FIRMWARE_VERSIONS = new String[] {"1.3.7"};
    public final VrCoreApplication application;
    private final VrSettings pairedDeviceStore;

    @Override
    public final boolean isSupported() {
        return true;
    }
    @Override
    public final ControllerDevice2 createController(int instanceIndex) {
        return new PaprikaSetup(instanceIndex, this.pairedDeviceStore, this.application);
    }

    public static String[] getEnabledFirmwareVersions(VrCoreApplication application) {
        String versionsString = "enabled_p6_firmware_versions";

        // Spaces are removed and runs of commas collapsed before splitting. Example: "1.2,
        // ,1.3,,1.4" becomes "1.2,1.3,1.4", which gives three entries. A leading comma still
        // yields an empty first entry.
        ArrayList enabledVersions = new ArrayList<>(Arrays.asList(application.getAppComponent().resolver.getString(versionsString).replaceAll(" ", "").replaceAll(",+", ",").split(",")));

        // The built-in versions are appended even if the setting already lists them, so duplicates
        // can appear.
        if(FeatureFlags2.enableDevFirmwareVersions && DaydreamHelper.isBootVr) {
            Collections.addAll(enabledVersions, PaprikaDriver.FIRMWARE_VERSIONS);
        }

        int arraySize = enabledVersions.size();
        return (String[]) enabledVersions.toArray(new String[arraySize]);
    }

    @Override
    public final String getDriverName(int controllerIndex) {
        String[] deviceMacs = this.pairedDeviceStore.getStringList("DRIVER_P6");
        String deviceMac;
        if(deviceMacs != null && deviceMacs.length > controllerIndex) {
            deviceMac = deviceMacs[controllerIndex];
            StringBuilder logTag = new StringBuilder("Paired controller: ");
            // deviceMac briefly holds the log text and is then reset to the raw address, so only
            // the address is returned.
            deviceMac = logTag.append(deviceMac).toString();
            Log.i("VrCtl.PaprikaDriver", deviceMac);
            deviceMac = deviceMacs[controllerIndex];
        }
        else {
            Log.e("VrCtl.PaprikaDriver", new StringBuilder(53).append("Cannot find valid macAddress for instance ").append(controllerIndex).toString());
            deviceMac = "";
        }

        return deviceMac;
    }

    public PaprikaDriver(VrCoreApplication application) {
        // Each driver makes one VrSettings, which every setup it creates shares.
        VrSettings pairedDeviceStore = new VrSettings(application);

        this.application = application;
        this.pairedDeviceStore = pairedDeviceStore;
    }

}
