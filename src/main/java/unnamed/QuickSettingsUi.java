/*
 * Binds the quick settings scene to phone state: the constructor builds a root node and dispatcher
 * on the given scheduler handle, connects scene click events to handler objects, and pushes the
 * initial DND, volume and handedness values. Handlers and receivers call back into the send
 * methods, which post events through the dispatcher. onConnected and onDisconnected start and stop
 * the display system, volume receiver and battery listener, while onStateChanged shows or hides
 * the menu and attaches or detaches the system button handler. The dispatcher must exist before
 * initialize runs, since every send method uses it.
 */
package unnamed;

import android.util.Log;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.HashValue;
import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.MetaworldActivity;
import com.google.vr.sdk.proto.Preferences$UserPrefs;

/**
 * Controller for the VR quick settings menu.
 */
public final class QuickSettingsUi extends NoOpStateListener {
    /**
     * Scene event names; each is connected to a handler on the root node in the constructor.
     */
    private static final HashValue dndClickedEvent = new HashValue("DndClicked");
    private static final HashValue handednessClickedEvent = new HashValue("HandednessClicked");
    private static final HashValue backClickedEvent = new HashValue("BackClicked");
    private static final HashValue volumeClickedEvent = new HashValue("VolumeClicked");
    private static final HashValue wifiClickedEvent = new HashValue("WifiClicked");
    /**
     * Shares the back handler, so the system button also disconnects; it is detached while the
     * menu is hidden.
     */
    private static final HashValue systemButtonClickEvent =
            new HashValue("lull::SystemButtonClick");

    /**
     * Supplies the UI thread, the context for receivers and prefs, and the app context that the
     * back handler disconnects.
     */
    final MetaworldActivity activity;
    /**
     * Last handedness state sent to the scene; true when the handedness preference is 0.
     */
    boolean rightHanded = true;
    /**
     * Volume controller for volume UI and interactions.
     */
    final VolumeController volumeController;

    /**
     * Preferences manager for accessing user prefs.
     */
    final VrParamsProvider paramsProvider;

    /**
     * Root node of the quick settings scene
     */
    private final NativeEventTarget rootNode;

    /**
     * Daydream controller battery state listener.
     */
    private BatteryLevelListener batteryListener = new QuickSettingsBatteryListener(this);

    /**
     * Helper to receive volume change broadcasts.
     */
    private final VolumeChangeReceiver volumeReceiver;

    /**
     * Display system, suspended while the menu is paused.
     */
    private final NetworkDisplaySystem displaySystem;

    /**
     * Built from the same scheduler handle as the root node; it routes click events and sends
     * state events.
     */
    final Dispatcher dispatcher;

    public QuickSettingsUi(long schedulerHandle, MetaworldActivity activity,
            VolumeController volumeController, NetworkDisplaySystem displaySystem) {
        this.activity = activity;
        this.displaySystem = displaySystem;
        this.volumeController = volumeController;
        this.paramsProvider = VrParamsProviderFactory.create(this.activity);

        displaySystem.startListening();

        this.volumeReceiver = new VolumeChangeReceiver(this);
        // The receiver's own flag keeps this and the later register calls in onConnected and
        // onStateChanged from registering it twice.
        this.volumeReceiver.register(this.activity);

        this.rootNode =
                NativeEventTarget.create(schedulerHandle, "quicksettings/root");
        this.dispatcher = new Dispatcher(schedulerHandle);
        this.dispatcher.connect(this.rootNode, backClickedEvent, new BackClickedTask(this));
        this.dispatcher.connect(this.rootNode, dndClickedEvent, new DndClickedListener(this));
        this.dispatcher.connect(this.rootNode, volumeClickedEvent, new VolumeClickedTask(this));
        this.dispatcher.connect(this.rootNode, wifiClickedEvent, new WifiClickedTask(this));
        this.dispatcher.connect(this.rootNode, handednessClickedEvent,
                new HandednessClickedListener(this));
        this.dispatcher.connect(this.rootNode, systemButtonClickEvent, new BackClickedTask(this));

        // Runs last because it sends through the dispatcher created above.
        initialize();
    }

    @Override
    public final void onDisconnected() {
        this.displaySystem.stopListening();
        this.volumeReceiver.unregister(this.activity);
        VrCoreApplication.fromActivity(this.activity).controllerState.unregisterBatteryLevelListener(this.batteryListener);
    }

    @Override
    public final void onConnected() {
        this.displaySystem.startListening();
        this.volumeReceiver.register(this.activity);
        initialize();
        // Clears any warning left from an earlier low-battery report before listening for new
        // ones.
        this.dispatcher.send(new Event("HideControllerBatteryWarning"));
        VrCoreApplication.fromActivity(this.activity).controllerState.registerBatteryLevelListener(this.batteryListener, true);
    }

    @Override
    public final void onError() {
        this.displaySystem.stopListening();
        this.volumeReceiver.unregister(this.activity);
        // Besides stopping listeners, an error also closes the prefs provider that initialize and
        // the handedness toggle use.
        this.paramsProvider.close();
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        // Showing re-adds the system button handler and volume updates; hiding removes both, so
        // presses while hidden do not disconnect.
        if (enabled) {
            this.rootNode.fireEvent(new Event("Show"));
            this.volumeReceiver.register(this.activity);
            this.dispatcher.connect(this.rootNode, systemButtonClickEvent, new BackClickedTask(this));
            return;
        }
        this.rootNode.fireEvent(new Event("Hide"));
        this.volumeReceiver.unregister(this.activity);
        this.dispatcher.disconnect(this.rootNode, systemButtonClickEvent);
    }

    private void initialize() {
        sendDndState();
        sendVolumeState();

        Preferences$UserPrefs userPrefs = this.paramsProvider.readUserPrefs();
        if (userPrefs == null) {
            Log.w("QuickSettingsUi",
                    "Unable to read user prefs, handedness setting may be invalid.");
        }
        // Missing prefs default to right-handed; handedness number 1 gives false, meaning
        // left-handed.
        sendHandednessState(userPrefs == null || userPrefs.getControllerHandedness().getNumber() == 0);
    }

    final void sendDndState() {
        Event dndChanged = new Event("DndChanged");
        // The value sent is true on every call.
        dndChanged.setValue("enabled", Boolean.valueOf(true));
        this.dispatcher.send(dndChanged);
    }

    final void sendVolumeState() {
        Event volumeChanged = new Event("VolumeChanged");
        // Sent as a fraction of the maximum, for example volume 5 of 15 gives about 0.333.
        volumeChanged.setValue("volume",
                Float.valueOf(
                        ((float) this.volumeController.getVolume()) / ((float) this.volumeController.getMaxVolume())));
        this.dispatcher.send(volumeChanged);
    }

    final void sendHandednessState(boolean enabled) {
        Event handednessChanged = new Event("HandednessChanged");
        // Stored before sending so the handedness toggle flips the value the scene last received.
        this.rightHanded = enabled;
        handednessChanged.setValue("hand", Boolean.valueOf(enabled));
        this.dispatcher.send(handednessChanged);
    }
}
