/*
 * Feeds controller events from a peer device reached over Bluetooth RFCOMM. addListener works only
 * from the stopped state: it stores the listener, creates a BluetoothConnection and starts an
 * EmulatorNetworkThread, which reads packets and calls the listener. stop(int) marks the emulator
 * as stopping and closes that connection under its lock. It then interrupts and joins the thread
 * before returning to stopped. The thread reads state, listener and htsFromCssYaw, which are
 * volatile. It writes lastEventPacketYpr, whose own monitor guards it against the readers in
 * isReady, setBrightness and dumpState.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * A controller whose events come from a controller emulator on another device, connected over
 * Bluetooth.
 */
public final class ControllerEmulator
    implements ControllerDevice {

  /**
   * Remote Bluetooth address handed to the new BluetoothConnection each time addListener starts
   * the emulator.
   */
  private final String address;
  private static final EmulatorAnchor defaultAnchor = new DefaultEmulatorAnchor();
  /**
   * The only constructor always sets this to the shared default instance.
   */
  public final EmulatorAnchor anchor;
  /**
   * Read by the network thread on every event and on every connection change, so callbacks go to
   * whatever listener addListener last stored.
   */
  public volatile ControllerDeviceListener listener;

  /** State value that indicates the controller is completely stopped. */
  public static final int STATE_STOPPED = 0;

  /** State value that indicates the controller is running normally. */
  public static final int STATE_RUNNING = 1;

  /**
   * State value that indicates the controller is stopped or stopping (but may not be completely
   * stopped yet).
   */
  public static final int STATE_STOPPING = 2;

  /* Current state of this emulator. */
  public volatile int state = STATE_STOPPED;

  /**
   * Created anew on each start from the stopped state. It is null until the first addListener, and
   * dumpState then prints (null).
   */
  protected EmulatorNetworkThread networkThread;
  public BluetoothConnection socket;
  /**
   * Time in milliseconds from SystemClock.elapsedRealtime of the latest connection attempt. The
   * network thread writes it and uses it to keep attempts at least 5000 ms apart.
   */
  public long lastConnectionAttempt;
  /**
   * One reusable event holder: the network thread resets and refills it for each packet and passes
   * this same object to the listener every time.
   */
  public final ControllerEventMessageFactory inputState = new ControllerEventMessageFactory();
  /**
   * Yaw, pitch and roll from the latest orientation event. Every read and write holds this array's
   * monitor, so readers never see a half-updated triple.
   */
  public final float[] lastEventPacketYpr = {0.0f, 0.0f, 0.0f};
  /**
   * Yaw offset that the network thread applies to each orientation event before dispatch;
   * setBrightness computes it.
   */
  public volatile float htsFromCssYaw = 0.0f;

  public ControllerEmulator(String address) {
    this.address = address;
    this.anchor = defaultAnchor;
  }

  /**
   * Writes one entry per field, each preceded by prefix. Any state other than 0 or 1 prints as
   * STATE_STOPPING, and the network thread's fields get one extra space of indentation.
   */
  @Override
  public final void dumpState(StringBuilder builder, String prefix) {
    builder.append(prefix);
    builder.append("state: ");
    switch (this.state) {
      case 0:
        builder.append("STATE_STOPPED");
        break;
      case 1:
        builder.append("STATE_RUNNING");
        break;
      default:
        builder.append("STATE_STOPPING");
        break;
    }
    builder.append(prefix);
    builder.append("networkThread:");
    if (this.networkThread == null) {
      builder.append(prefix);
      builder.append("  (null)");
    } else {
      String nestedPrefix = String.valueOf(prefix).concat(" ");
      boolean isConnected = this.networkThread.connected;
      builder.append(new StringBuilder(String.valueOf(nestedPrefix).length() + 16).append(nestedPrefix).append("connected: ").append(isConnected).toString());

      int invalidPacketCount = this.networkThread.invalidPacketCount;
      builder.append(new StringBuilder(String.valueOf(nestedPrefix).length() + 31).append(nestedPrefix).append("invalidPacketCount: ").append(invalidPacketCount).toString());
    }
    builder.append(prefix);
    builder.append("lastConnectionAttempt: ");
    builder.append(this.lastConnectionAttempt);
    synchronized (this.lastEventPacketYpr) {
      builder.append(prefix);
      builder.append("lastEventPacketYpr: ");
      builder.append(Arrays.toString(this.lastEventPacketYpr));
    }
    builder.append(prefix);
    builder.append("htsFromCssYaw: ");
    builder.append(this.htsFromCssYaw);
  }

  /**
   * Returns 4 whatever the state or connection status.
   */
  @Override
  public final int getConnectionState() {
    return 4;
  }

  /**
   * Ready while the absolute second angle of the last orientation is below MAX_TILT_RADIANS.
   * Before any orientation event arrives, all angles are 0, so this starts out true.
   */
  @Override
  public final boolean isReady() {
    synchronized (this.lastEventPacketYpr) {
      if (Math.abs(this.lastEventPacketYpr[1]) < ControllerMath.MAX_TILT_RADIANS) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final ControllerHost2 getSensorState() {
    throw new NotImplementedException("EmulatorUpdateDevice is not yet implemented!");
  }

  /**
   * Stores the given yaw minus the last orientation yaw, and later orientation events are rotated
   * by that difference. For example, 1.0 with a last yaw of 0.25 stores 0.75.
   */
  @Override
  public final void setBrightness(float htsFromHtcSpaceYaw) {
    synchronized (this.lastEventPacketYpr) {
      this.htsFromCssYaw = htsFromHtcSpaceYaw - this.lastEventPacketYpr[0];
    }
  }

  @Override
  public final void sendRequest(ControllerRequest2 clientRequest) {
    Log.w("ControllerEmulatorC", "Client requests unsupported.");
  }

  /**
   * Always returns false without acting on the request.
   */
  @Override
  public final boolean sendCommand(MaintenanceRequest request) {
    Log.w("ControllerEmulatorC", "processMaintenanceRequest() not implemented.");
    return false;
  }

  /**
   * Starts only from STATE_STOPPED. While running or stopping, the call keeps the existing
   * listener but still returns true.
   */
  @Override
  public final boolean addListener(ControllerDeviceListener listener) {
    if (this.state == STATE_STOPPED) {
      this.listener = listener;
      // Set before the thread starts, so a second call already sees a non-stopped state and does
      // nothing.
      this.state = STATE_RUNNING;

      String address = this.address;
      // A fixed service UUID selects the RFCOMM service on the peer.
      this.socket = new BluetoothConnection(address, UUID.fromString("ab001ac1-d740-4abb-a8e6-1cb5a49628fa"));
      this.networkThread = new EmulatorNetworkThread(this);
      this.networkThread.start();
    }
    return true;
  }

  /**
   * Does nothing once stopped; flags is not used.
   */
  @Override
  public final void stop(int flags) {
    if (this.state != STATE_STOPPED) {
      // Marking stopping first ends the network thread's loop at its next state check.
      this.state = STATE_STOPPING;

      BluetoothConnection socketWrapper = this.socket;
      synchronized (socketWrapper.lock) {
        // The connected flag doubles as a closed marker. Setting it under the lock makes the
        // network thread refuse to open another socket, and the check keeps a second stop from
        // closing again.
        if (!socketWrapper.connected) {
          socketWrapper.connected = true;
          socketWrapper.closeQuietly();
        }
      }
      try {
        // Skips the join when stop runs on the network thread itself, as from a listener callback,
        // since a thread joining itself would wait forever. The interrupt wakes the thread from
        // its retry sleep.
        if (this.networkThread != null && Thread.currentThread() != this.networkThread) {
          this.networkThread.interrupt();
          this.networkThread.join();
        }
      } catch (InterruptedException e) {
        ErrorReporter.report(e);
        Log.w("ControllerEmulatorC", "InterruptedException while joining networking thread.");
      }
      this.state = 0;
    }
  }
}
