/*
 * Contract for a VR device service. It covers connecting, disconnecting and releasing the service,
 * starting and stopping it, binding components, applying Cardboard device parameters, setting a
 * name, pending intent and string properties, posting and removing tasks, and dumping state to a
 * PrintWriter.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;

import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.io.PrintWriter;

public interface VrDeviceService {
    void applyDeviceParams(CardboardDevice$DeviceParams deviceParams);
    void bindComponent(ComponentName component);
    void bindComponentWithIntent(ComponentName component, PendingIntent pendingIntent, boolean enabled);
    void connect();
    void disconnect();
    void dumpState(String prefix, PrintWriter writer);
    /** The tracking configurations; the active one holds the controllers' configs. */
    ConfigStateTracker getSettings();
    boolean isComponentBound(ComponentName component);
    void postTask(Runnable task);
    void release();
    void removeTask(Runnable task);
    void setDeviceName(String deviceName);
    void setPendingIntent(PendingIntent pendingIntent);
    void startService();
    void stopService();
    void putProperty(String key, String value);
}
