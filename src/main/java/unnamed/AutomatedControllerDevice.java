/*
 * Acts as a controller device whose input comes from broadcast intents. addListener registers a
 * PaprikaEventReceiver for the automation action and reports a connection immediately with fixed
 * ControllerInfo. The receiver then turns each broadcast into controller events for that same
 * listener. Nine button states kept here let the receiver emit only presses and releases that
 * change something. stop unregisters the receiver and reports onUnbound, so it must follow
 * addListener.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AutomatedControllerDevice implements ControllerDevice {

    private final PaprikaEventReceiver receiver = new PaprikaEventReceiver(this);
    private final Context context;
    /**
     * Nine slots, all false at start; PaprikaEventReceiver checks every index against this size.
     */
    public List buttonStates = new ArrayList(9);
    public DeviceListener listener;
    private final ControllerInfo controllerInfo;

    public AutomatedControllerDevice(Context context) {
        this.context = context;
        for (int i = 0; i < 9; i++) {
            buttonStates.add(i, false);
        }
        // The same fixed info, with battery level 60, is reported on each addListener.
        ControllerInfoBuilder builder = new ControllerInfoBuilder();
        Integer batteryLevel = 60;
        builder.ensureInstance();
        builder.info.batteryLevel = batteryLevel;
        builder.setVersion("1.1.1");
        builder.setDescription("2");
        builder.setPackageName("google");
        builder.setLabel("test");
        builder.setIconUri("123");
        builder.setVendor("1.0");
        controllerInfo = builder.build();
    }

    @Override
    public final void sendRequest(ControllerRequest2 request) {
        Log.w("AutomatedController", "processClientRequest() not implemented.");
    }

    @Override
    public final boolean sendCommand(MaintenanceRequest command) {
        Log.w("AutomatedController", "processMaintenanceRequest() not implemented.");
        return false;
    }

    @Override
    public final boolean addListener(DeviceListener listener) {
        this.listener = listener;
        context.registerReceiver(receiver, new IntentFilter("com.google.vr.vrcore.ACTION_AUTOMATION"));

        listener.onControllerConnected(this, controllerInfo);
        return true;
    }

    @Override
    public final void stop(int flags) {
        new StringBuilder(47).append("AutomatedController stopping, flags ").append(flags).toString();
        // Throws IllegalArgumentException if addListener never registered the receiver, as Android
        // does for unknown receivers.
        context.unregisterReceiver(receiver);
        listener.onUnbound();
    }

    @Override
    public final void setBrightness(float brightness) {

    }

    @Override
    public final ControllerHost2 getSensorState() {
        throw new NotImplementedException("AutomatedUpdateDevice is not yet implemented!");
    }

    @Override
    public final int getConnectionState() {
        // Always 2, so ActiveControllerStateMachine.isEmulator, which checks for 4, is false for
        // this device.
        return 2;
    }

    @Override
    public final void dumpState(StringBuilder builder, String unused) {

    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
