/*
 * Drives the quick settings panel. It wires panel click events to handler objects through a
 * Dispatcher and pushes volume and DND state to the panel as events. It also registers or removes
 * its volume receiver, network listener and battery listener as the lifecycle methods are called.
 * Handlers reach back into its public fields and refresh methods; the three built on
 * UiThreadEventHandler move to the activity's UI thread before acting. The constructor starts
 * listening and sends the initial state.
 */
package unnamed;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.contrib.NetworkDisplaySystem;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.MetaworldActivity;

/**
 * Quick settings screen presenter for the metaworld activity.
 */
public final class QuickSettingsPresenter extends VrScreen {
	private final EntityRoot quickSettingsRoot;
	/**
	 * Cached handedness, starting as true. HandednessToggleHandler flips it only after the
	 * preference write succeeds.
	 */
	public boolean rightHanded = true;
	public final Dispatcher dispatcher;
	public final AudioVolumeController volumeSource;
	private final NetworkDisplaySystem networkDisplay;
	private final VolumeChangeReceiver receiver;
	public final VrParamsProvider vrParams;
	public final VrSettings dndHelper;
	/**
	 * Created in a field initializer, which runs before the constructor body. The listener only
	 * stores this reference, so no unset field is read.
	 */
	private final BatteryListener batteryListener = new BatteryWarningListener(this);
	public final MetaworldActivity activity;
	public static final int defaultFlags;

	static {
		defaultFlags = 0;
	}

	private static final long dndClickedId = EventIds.getId("DndClicked");
	private static final long handednessClickedId = EventIds.getId("HandednessClicked");
	private static final long backClickedId = EventIds.getId("BackClicked");
	private static final long volumeClickedId = EventIds.getId("VolumeClicked");
	private static final long wifiClickedId = EventIds.getId("WifiClicked");
	private static final long systemButtonClickId = EventIds.getId("lull::SystemButtonClick");

	public QuickSettingsPresenter(long nativeHandle, MetaworldActivity activity, AudioVolumeController controller, NetworkDisplaySystem networkDisplay) {
		this.activity = activity;
		this.networkDisplay = networkDisplay;
		this.volumeSource = controller;

		this.vrParams = VrParamsProviderFactory.create(activity);
		this.dndHelper = new VrSettings(activity);

		networkDisplay.startListening();
		this.receiver = new VolumeChangeReceiver(this);
		this.receiver.register(activity);
		this.quickSettingsRoot = EntityRoot.create(nativeHandle, "quicksettings/root");
		this.dispatcher = new Dispatcher(nativeHandle);
		// Back and system-button clicks both go to ControllerRefreshTask2. The system-button link
		// is also dropped and re-added by setActive.
		this.dispatcher.connect(this.quickSettingsRoot, backClickedId, new ControllerRefreshTask2(this));
		this.dispatcher.connect(this.quickSettingsRoot, dndClickedId, new DndToggleHandler(this));
		this.dispatcher.connect(this.quickSettingsRoot, volumeClickedId, new QuickSettingsRefreshTask(this));
		this.dispatcher.connect(this.quickSettingsRoot, wifiClickedId, new WifiToggleTask(this));
		this.dispatcher.connect(this.quickSettingsRoot, handednessClickedId, new HandednessToggleHandler(this));
		this.dispatcher.connect(this.quickSettingsRoot, systemButtonClickId, new ControllerRefreshTask2(this));
		// refreshAll must come after the dispatcher and root are set up, because both refresh
		// methods send events through them.
		refreshAll();
	}

	public final boolean hasPermission(String name) {
		boolean result;
		MetaworldActivity activity = this.activity;
		int pid = android.os.Process.myPid();
		int uid = android.os.Process.myUid();
		int status = activity.checkPermission(name, pid, uid);

		// A status of 0 is PackageManager.PERMISSION_GRANTED; any other status counts as denied.
		if (status == 0) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Reads the config's DND button flag, not the device's do-not-disturb state.
	 */
	public final boolean isDndActive() {
		MetaworldActivity activity = this.activity;
		VrCoreApplication application = VrCoreApplication.fromActivity(activity);
		GConfigManager config = application.getAppComponent();
		boolean enabled = config.isVrDndButtonEnabled();
		return enabled;
	}

	@Override
	public final void onBackPressed() {
		this.networkDisplay.stopListening();
		VolumeChangeReceiver receiver = this.receiver;
		MetaworldActivity target = this.activity;
		receiver.unregister(target);
		vrParams.close();
	}

	@Override
	public final void onResume() {
		this.networkDisplay.stopListening();
		VolumeChangeReceiver receiver = this.receiver;
		MetaworldActivity target = this.activity;
		receiver.unregister(target);

		target = this.activity;
		VrCoreApplication application = VrCoreApplication.fromActivity(target);
		HeadsetListener headsetListener = application.headsetListener;
		BatteryListener listener = this.batteryListener;
		headsetListener.removeListener(listener);
	}

	@Override
	public final void onPause() {
		// Starts listening, registers the receiver, refreshes the panel, hides any stale battery
		// warning and adds the battery listener.
		this.networkDisplay.startListening();
		VolumeChangeReceiver receiver = this.receiver;
		MetaworldActivity target = this.activity;
		receiver.register(target);

		this.refreshAll();
		this.dispatcher.send(new Event("HideControllerBatteryWarning"));

		target = this.activity;
		VrCoreApplication application = VrCoreApplication.fromActivity(target);
		HeadsetListener headsetListener = application.headsetListener;
		BatteryListener listener = this.batteryListener;
		headsetListener.addListener(listener, true);
	}

	@Override
	public final void setActive(boolean visible) {
		// Showing registers the receiver and reconnects the system-button handler. Hiding undoes
		// both, so system-button clicks are not handled while the panel is hidden.
		if (visible) {
			Event event = new Event("Show");
			this.quickSettingsRoot.sendEvent(event);
			this.receiver.register(this.activity);

			this.dispatcher.connect(this.quickSettingsRoot, systemButtonClickId, new ControllerRefreshTask2(this));
		} else {
			Event event = new Event("Hide");
			this.quickSettingsRoot.sendEvent(event);
			this.receiver.unregister(this.activity);

			EntityRoot entityRoot = this.quickSettingsRoot;
			this.dispatcher.disconnect(entityRoot, systemButtonClickId);
		}
	}

	public final void refreshDnd() {
		Event event = new Event("RemoveDNDButton");
		// remove_dnd is true when the config hides the DND button, and enabled is the inverse of
		// legacy mode.
		boolean remove = !this.isDndActive();
		event.setValue("remove_dnd", Boolean.valueOf(remove));
		this.quickSettingsRoot.sendEvent(event);

		Event event2 = new Event("DndChanged");
		boolean enabled = !this.dndHelper.isLegacyModeEnabled();
		event2.setValue("enabled", Boolean.valueOf(enabled));
		this.dispatcher.send(event2);
	}

	public final void refreshAll() {
		this.refreshDnd();
		this.refreshVolume();
	}

	public final void refreshVolume() {
		Event event = new Event("VolumeChanged");
		int level = this.volumeSource.getVolume();
		float volume = (float) level;
		level = this.volumeSource.getMaxVolume();
		float maxVolume = (float) level;
		// Volume is sent as a fraction of the maximum, so 5 of 15 gives 0.333. A maximum of 0
		// gives NaN or Infinity from float division.
		float ratio = volume / maxVolume;
		Float value = ratio;
		event.setValue("volume", value);
		dispatcher.send(event);
	}
}
