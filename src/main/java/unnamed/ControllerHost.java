package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.Color;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import java.io.PrintWriter;

/** Operations on the controller: connection, scanning, pairing, OTA and task posting. */
public interface ControllerHost {
  // Translucent white, 0xc8ffffff as alpha+color.
  public static final int TRANSLUCENT_WHITE = Color.argb(200, 255, 255, 255);

  /** Establish a connection to the controller. */
  void connect();
  /** Disconnect the controller. */
  void disconnect();
  /** Start scanning for a controller to connect to. */
  void startScanning();
  /** Stop scanning for a controller to connect to. */
  void stopScanning();
  /** Asks the DaydreamManager for a screen recording. */
  void requestScreenRecording();
  /** Asks the DaydreamManager for a screenshot. */
  void requestScreenshot();
  /** Call this to pass the controller out of OTA mode. */
  void cancelOta();

  /**
   * The component name is passed through; null handling belongs to the implementation.
   */
  void setTargetComponent(ComponentName componentName);

  /** Sets the pending intent for the given component. */
  void setComponentIntent(ComponentName component, PendingIntent intent);

  /** Whether the given component is paired. */
  boolean isComponentPaired(ComponentName component);

  void startPairing();

  void enableDaydream();

  /**
   * The interface fixes neither the thread nor the timing of the task.
   */
  void postTask(Runnable task);

  // Dumping for debug
  void dump(String s, PrintWriter pw);

  /**
   * No delay argument is taken; the implementation chooses it.
   */
  void postDelayedTask(Runnable runnable);

  /** Whether the controller subsystems are ready to be used. */
  boolean isReady();

  /**
   * An ARGB int, in the same form as TRANSLUCENT_WHITE.
   */
  void setColor(int color);

  ConfigStateTracker getSettings();

  void setDeviceParams(CardboardDevice$DeviceParams deviceParams);

  IDaydreamManager getStatus();
}
