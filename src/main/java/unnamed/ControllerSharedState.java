/*
 * Holds controller state shared across components: a battery driver keyed by device address, the
 * listeners that every driver receives, cached controller info and the set of maintenance locks.
 * Driver and listener methods synchronize on the instance, while acquireLock and
 * hasMaintenanceLocks check that they run on the main thread instead. Setting controller info
 * pushes its battery level into the driver and registers the fade-in receiver, whose listener
 * posts delayed work on the same main handler that the next info change clears.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Controller state shared through a single instance: driver, maintenance locks and listeners. */
public final class ControllerSharedState {
    /**
     * Two seconds expressed in milliseconds (2000).
     */
    public static final long RELEASE_DELAY_MS = TimeUnit.SECONDS.toMillis(2L);
    private final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built during field initialization with this passed to the listener, so it exists before the
     * constructor body runs; only setControllerInfo registers and unregisters it.
     */
    private final ReceiverRegistration fadeInReceiver =
    VrUtils.createReceiverRegistration(new CompositorFadeInListener(this), "com.google.vr.vrcore.action.COMPOSITOR_FIRST_FADE_IN");
    /** The driver used to report controller status. */
    private volatile BatteryState driver;
    /** Devices that are added to every driver set on this instance. */
    private final Set<BatteryListener> devices = new HashSet<>();
    /**
     * Address of the current driver; setDriver ignores a new driver whose address matches this.
     */
    private String driverKey = null;
    
    // State to control the lock on maintenance mode.
    public final Set<MaintenanceLock> maintenanceLocks = new HashSet<>();
    public final Set<LockStateListener> lockListeners = new HashSet<>();
    private final Set<StateChangeListener> stateListeners = new HashSet<>();
    
    // Cached controller information.
    public volatile ControllerInfo controllerInfo;
    
    public ControllerSharedState(Context context) {
      this.context = context;
    }
    
    /** Throws an IllegalStateException when not called on the main thread. */
    public static void checkMainThread() {
      if (Looper.getMainLooper() != Looper.myLooper()) {
        throw new IllegalStateException("This function can only be used from the main thread.");
      }
    }

    public synchronized Integer getBatteryLevel() {
      return driver != null ? driver.getBatteryLevel() : null;
    }

    public synchronized boolean isConnected() {
      return driver != null ? driver.isCharging() : false;
    }
    
    /** Whether or not there are maintenance locks active. */
    public boolean hasMaintenanceLocks() {
    checkMainThread();
    return !maintenanceLocks.isEmpty();
    }
    
    private void dumpLocks() {
    int size = maintenanceLocks.size();
    new StringBuilder(23).append(size).append(" locks left.").toString();
    for (MaintenanceLock lock : maintenanceLocks) {
        String lockName = String.valueOf(lock);
        int length = String.valueOf(lockName).length();
        new StringBuilder(length + 4).append("  * ").append(lockName).toString();
    }
    }

  /**
   * Keeps the listener so later drivers get it too, and attaches it to the current driver right
   * away with the given charging flag.
   */
  public synchronized void addDevice(BatteryListener device, boolean markAsCharging) {
    devices.add(device);
    if (driver != null) {
      driver.addListener(device, markAsCharging);
    }
  }

  public synchronized void resetDriver() {
    driver.reportLowBattery();
  }

  public synchronized void addStateListener(StateChangeListener listener) {
    stateListeners.add(listener);
  }

  /** Releases a lock; normally called through {@link MaintenanceLock#release()}. */
  public void releaseLock(MaintenanceLock lock) {
    // An unknown lock is only logged with a warning, so releasing the same lock twice changes
    // nothing.
    if (maintenanceLocks.contains(lock)) {
      maintenanceLocks.remove(lock);
      String lockText = String.valueOf(lock);
      int lockTextLength = String.valueOf(lockText).length();
      new StringBuilder(lockTextLength + 27).append("Maintenance lock RELEASED: ").append(lockText).toString();
      dumpLocks();
      // Listeners hear false only when the last lock goes; with two locks held, the first release
      // notifies nobody.
      if (maintenanceLocks.isEmpty()) {
        for (LockStateListener listener : lockListeners) {
            listener.onLockStateChanged(false);
        }
      }
    } else {
      String lockText = String.valueOf(lock);
      int lockTextLength = String.valueOf(lockText).length();
      Log.w(
          "ControllerSharedState",
          new StringBuilder(lockTextLength + 45).append("Unknown maintenance lock: ").append(lockText).append(". Already released?").toString());
    }
  }
  
  /** Acquires a lock and returns the MaintenanceLock object used as its proxy. */
  public MaintenanceLock acquireLock(String tag) {
    checkMainThread();
    String message = tag.length() != 0 ? "Maintenance lock requested: ".concat(tag) : new String("Maintenance lock requested: ");
    // Captured before adding so listeners hear true only on the first lock; a second acquire while
    // one is held notifies nobody.
    boolean wasEmpty = maintenanceLocks.isEmpty();
    MaintenanceLock lock = new MaintenanceLock(this, tag);
    maintenanceLocks.add(lock);
    dumpLocks();

    // Notify the listeners if the lock state changed from unlocked -> locked.
    if (wasEmpty) {
      for (LockStateListener listener : lockListeners) {
        listener.onLockStateChanged(true);
      }
    }
    return lock;
  }

  public synchronized void setDriver(String address, BatteryState driver) {
    // The same address keeps the old driver and its listeners; a new address swaps in the driver
    // and attaches every stored listener with the charging flag false.
    if (driverKey == null || !driverKey.equals(address)) {
      this.driverKey = address;
      this.driver = driver;
      for (BatteryListener device : devices) {
        driver.addListener(device, false);
      }
    }
  }

  public synchronized void setControllerInfo(ControllerInfo info) {
    // Compared by reference, so an equal but distinct object still counts as a change.
    if (controllerInfo != info) {
      // Clears every pending callback and message on the main handler, including delayed tasks
      // posted by the fade-in listener.
      mainHandler.removeCallbacksAndMessages(null);
      if (info != null) {
        if (driver != null) {
          driver.setBatteryLevel(info.batteryLevel);
        }
        fadeInReceiver.register(context);
      } else {
        if (driver != null) {
          driver.setBatteryLevel((Integer) null);
        }
        fadeInReceiver.unregister(context);
      }

      controllerInfo = info;
    }
  }

  public synchronized void notifyStateChanged(int state, boolean connected) {
    // Iterates over a copy so a listener may add or remove listeners during the callback without
    // breaking the loop.
    for (StateChangeListener listener : new HashSet<>(stateListeners)) {
      listener.onStateChanged(state, connected);
    }
  }

  public synchronized void removeDevice(BatteryListener device) {
    devices.remove(device);
    if (driver != null) {
      driver.removeListener(device);
    }
  }

  public synchronized void removeStateListener(StateChangeListener listener) {
    stateListeners.remove(listener);
  }
}
