/*
 * Runs setup for one controller slot. setListener checks that a Bluetooth adapter exists and is
 * enabled, takes the paired address for instanceIndex from the "DRIVER_P6" list, and reports
 * success only when that address is among the adapter's bonded devices; it then starts controller
 * turn-on. Each failure posts a message through VrManagerHelper.postSetupName instead of throwing.
 * getInfo builds a PaprikaController from the address chosen in setListener, so it should follow
 * setListener; before that the address is null.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.ParcelUuid;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.Set;

/**
 * Paprika controller setup.
 */
public final class PaprikaSetup implements ControllerDevice2 {
    private final int instanceIndex;
    private final VrSettings pairedDeviceStore;
    private final VrCoreApplication application;
    /**
     * Set whenever the slot has a list entry, even if that device then turns out not to be bonded.
     */
    private String selectedAddress;
    @Override
    public final void setListener(SetupCallback setupCallback) {
        BluetoothAdapter adapter = ((BluetoothManager) this.application.getApplicationContext().getSystemService("bluetooth")).getAdapter();
        if(adapter == null) {
            VrManagerHelper.postSetupName(setupCallback, "Cannot proceed with controller setup; no bluetooth adapter available.");
            return;
        }

        if(!adapter.isEnabled()) {
            VrManagerHelper.postSetupName(setupCallback, "Cannot proceed with controller setup; bluetooth adapter disabled.");
            return;
        }

        // A null or empty list, or an index past its end, falls through to the final "pairing
        // should have happened" failure.
        String[] pairedAddresses = this.pairedDeviceStore.getStringList("DRIVER_P6");
        if(pairedAddresses != null) {
            int addressCount = pairedAddresses.length;
            if(addressCount != 0) {
                int instanceIndex = this.instanceIndex;
                if(addressCount > instanceIndex) {
                    String address = pairedAddresses[instanceIndex];
                    this.selectedAddress = address;
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    // Addresses are matched by exact string equality with getAddress(), so letter
                    // case must match.
                    if(bondedDevices != null && address != null) {
                        for (BluetoothDevice device : bondedDevices) {
                            if (device != null && address.equals(device.getAddress())) {
                                // Success is posted before turn-on starts, and the method returns
                                // at the first match.
                                VrManagerHelper.postSetupEvent(setupCallback);
                                VrManagerHelper.startControllerTurnOn(this.application);
                                return;
                            }
                        }
                    }

                    // String.valueOf turns a null address into the text "null" in the message.
                    String selected = String.valueOf(this.selectedAddress);
                    String failureMessage = selected.length() == 0
                            ? new String("Controller unexpectedly absent from bonded devices list: ")
                            : "Controller unexpectedly absent from bonded devices list: ".concat(selected);

                    // This is diagnostic only: it logs bonded devices that might be controllers,
                    // and the failure is posted whatever it finds.
                    if(FeatureFlags2.logBondedControllers) {
                        Set<BluetoothDevice> currentBondedDevices = adapter.getBondedDevices();
                        if(currentBondedDevices != null) {
                            for (BluetoothDevice device : currentBondedDevices) {
                                // A device is logged when its name equals the fixed controller
                                // name, or otherwise when one of its UUIDs equals
                                // GattController.secondaryServiceUuid. A null name simply fails
                                // the name test.
                                if(!"Daydream controller".equals(device.getName())) {
                                    boolean hasControllerService = false;
                                    ParcelUuid[] uuids = device.getUuids();
                                    if(uuids != null) {
                                        for (ParcelUuid uuid : uuids) {
                                            if(GattController.secondaryServiceUuid.equals(uuid.getUuid())) {
                                                hasControllerService = true;
                                                break;
                                            }
                                        }
                                    }

                                    if(!hasControllerService) {
                                        continue;
                                    }
                                }

                                String deviceDescription = String.valueOf(device);
                                Log.i("PaprikaSetup", new StringBuilder(String.valueOf(deviceDescription).length() + 54).append("Potential Daydream controller that is already bonded: ").append(deviceDescription).toString());
                            }
                        }
                    }

                    VrManagerHelper.postSetupName(setupCallback, failureMessage);
                    return;
                }
            }
        }

        VrManagerHelper.postSetupName(setupCallback, "Controller pairing should have happened by now. Failing setup.");
    }

    @Override
    public final ControllerDevice getInfo() {
        VrCoreApplication application = this.application;
        String address = this.selectedAddress;

        // The stiction-detection setting is read each time getInfo builds a controller.
        PaprikaController controller = new PaprikaController(application, address, application.getAppComponent().isP6AccelStictionDetectionEnabled());
        return controller;
    }

    @Override
    public final boolean applyRequest(DeviceRequest request) {
        return false;
    }

    public PaprikaSetup(int instanceIndex, VrSettings pairedDeviceStore, VrCoreApplication application) {
        this.instanceIndex = instanceIndex;
        this.pairedDeviceStore = pairedDeviceStore;
        this.application = application;
    }

    /**
     * selectedAddress is left as it is, so getInfo after reset still uses the last chosen address.
     */
    @Override
    public final void reset() {
    }

}
