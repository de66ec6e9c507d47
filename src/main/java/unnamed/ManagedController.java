package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

/** Major data structure used to maintain the state of each controller. */
public final class ManagedController implements SetupCallback {

  /** A unique id for the instance. */
  public final int controllerId;

  /** Key built from the controller id and the given address key. */
  public final String key;

  public final ControllerDriver driver;
  /** The address of the controller. */
  public final String address;
  /** The driver provided driver type. */
  public final int driverType;
  /** The driver provided driver name. */
  public final String driverName;

  private final ControllerSharedState settings;
  private final VrSettings timeSource;
  private final Looper looper;
  public final EventLogger eventSink;
  public final HandlerGate delayedTasks;

  public ControllerListener listener;

  /** The setup state machine. */
  public SetupStateMachine setupState;

  /** The update state machine. */
  public UpdateStateMachine updateState;

  /** The active controller session. */
  public ActiveControllerStateMachine session;

  public ManagedController(int id, String addressKey, ControllerDriver driver, String address,
                           int driverType, Looper looper, EventLogger eventSink, ControllerSharedState settings,
                           VrSettings timeSource) {
    this.controllerId = id;
    // For id 3 and addressKey "AB" the key is "3_AB"; Locale.US keeps the digits ASCII.
    this.key = String.format(Locale.US, "%d_%s", id, addressKey);
    this.driver = driver;
    this.address = address;
    this.driverType = driverType;
    this.driverName = driver.getDriverName(driverType);
    this.looper = looper;
    this.eventSink = eventSink;
    this.settings = settings;
    this.timeSource = timeSource;
    // Tasks run on the controller's looper and are cancelled together in dispose.
    this.delayedTasks = new HandlerGate(new Handler(looper));
  }

  /** Cleans up underlying resources. */
  void dispose() {
    if (setupState != null) {
      // Cancels queued work such as the delayed start6 retry before the device handle closes.
      delayedTasks.cancelAll();
      SetupStateMachine setup = setupState;
      // State 5 means the setup state machine is already disposed.
      if (setup.state != 5) {
        setup.deviceHandle.close();
        setup.state = 5;
      } else {
        Log.e("VrCtl.SetupState", "Already disposed.");
      }
      setupState = null;
    }
    if (updateState != null) {
      updateState.cancel();
      updateState = null;
    }
    if (session != null) {
      ActiveControllerStateMachine ctrl = session;
      // Cleared before dispose runs, so session is already null during that call.
      session = null;
      ctrl.dispose();
    }
    // Any onSetupResult after this throws NullPointerException when forwarding the event.
    listener = null;
  }

  /**
   * Handle setup or update result.
   *
   * @param event maintenance event including setup and update result.
   */
  @Override
  public void onSetupResult(MaintenanceEvent event) {
    // Check setup result.
    if ((event.a & 2) != 0) {
      // Bit 2 flags a setup event and bit 4 an update event; both may be set, and each is handled
      // in this call.
      MaintenanceSetupEvent setupEvent = event.c;
      if (setupEvent == null) {
        setupEvent = MaintenanceSetupEvent.DEFAULT_INSTANCE;
      }
      if (setupState != null) {
        int setupStatus = MaintenanceTypes.setupEventType(setupEvent.b);
        // Any status other than 3 or 4 leaves setup as is; the event is still forwarded.
        if (setupStatus == 3) {
          // Setup succeeded.
          ActiveControllerStateMachine realController =
              new ActiveControllerStateMachine(looper, setupState.deviceHandle.getDevice(), eventSink,
              settings, timeSource);
          // Setup ends before the session takes over the same device.
          setupState = null;
          session = realController;
          realController.enterActiveMode(key, controllerId, listener);
        } else if (setupStatus == 4) {
          // Setup failed.
          Log.w("VrCtl.Controller", "Controller setup failed for controller " + controllerId);
          // The method reference binds this setupState now; dispose cancels the retry if it has
          // not run within 3000 ms.
          delayedTasks.postDelayed(
              setupState::start6, 3000 /* delayMillis */);
        }
      } else {
        Log.w("VrCtl.Controller", "Unexpected Setup event for " + "controller " + controllerId);
      }
    }

    // Check update result.
    if ((event.a & 4) != 0) {
      // A missing update message is read as DEFAULT_INSTANCE.
      MaintenanceUpdateEvent update = event.d;
      if (update == null) {
        update = MaintenanceUpdateEvent.DEFAULT_INSTANCE;
      }
      if (updateState == null) {
        Log.w("VrCtl.Controller", "Unexpected Update event for " + "controller " + controllerId);
      }
      int updateStatus = MaintenanceTypes.updateEventType(update.b);
      // Only status 4 changes state; other update statuses are just forwarded.
      if (updateStatus == 4 && updateState != null) {
        // Update succeeded. Move to active mode.
        ActiveControllerStateMachine realController =
            new ActiveControllerStateMachine(
                looper,
                updateState.deviceHandle.getDevice(),
                eventSink,
                settings,
                timeSource);
        updateState = null;
        session = realController;
        realController.enterActiveMode(key, controllerId, listener);
      }
    }

    // Pass every event on to the listener.
    listener.onClientRequest(event);
  }
}
