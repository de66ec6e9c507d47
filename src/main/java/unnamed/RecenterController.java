package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

/**
 * Manages the recenter root entity.
 * <p/>
 * This class controls whether the recenter objects should be shown or hidden.
 */
public final class RecenterController extends NoOpStateListener {
	public final Dispatcher dispatcher;
	private final NativeEventTarget rootEntity;

	/**
	 * @param nativeDispatcherHandle opaque Lullaby dispatcher handle.
	 */
	public RecenterController(long nativeDispatcherHandle) {
		// Events sent through this target reach the entity named "recenter/root".
		rootEntity = NativeEventTarget.create(nativeDispatcherHandle, "recenter/root");
		dispatcher = new Dispatcher(nativeDispatcherHandle);
	}

	@Override
	public final void onConnected() {
		// Reset the root entity to the enabled state.
		rootEntity.sendNamedEvent("lull::DisableEvent");
		// Disable goes out first so the enable always lands as a fresh transition.
		rootEntity.sendNamedEvent("lull::EnableEvent");
	}

	/**
	 * true shows the recenter objects, false hides them.
	 */
	@Override
	public final void onStateChanged(boolean recenterEventJustStarted) {
		if (recenterEventJustStarted) {
			rootEntity.sendEntityEvent(new Event("Show"));
		} else {
			rootEntity.sendEntityEvent(new Event("Hide"));
		}
	}
}
