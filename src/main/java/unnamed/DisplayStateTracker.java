/*
 * Shared display state that other objects write. onDisplayStateChanged sets headsUpActive from the
 * component info, and a DisplayVisibilityListener stores primaryDisplayVisible from events. The
 * constructor gets its dispatcher from the event factory and reads the feature flag once, so
 * featureEnabled stays fixed.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;

/**
 * Tracks whether the primary display is visible and whether the current VR component uses the
 * system UI.
 */
public final class DisplayStateTracker {
  public final VrActivityTracker2 host;
  public final Dispatcher dispatcher;
  public boolean headsUpActive;
  public boolean primaryDisplayVisible;
  public boolean pending;
  public final boolean featureEnabled;
  public final ListenerSet listeners = new ListenerSet();
  public final StateListener2 callback = this::onDisplayStateChanged;
  public final EventListener eventListener = new DisplayVisibilityListener(this);

  public DisplayStateTracker(VrActivityTracker2 activityTracker, EventFactory eventFactory, FeatureFlags3 featureFlags) {
    this.host = activityTracker;
    dispatcher = eventFactory.createDispatcher();
    featureEnabled = featureFlags.isSupportedByDeviceCached();
  }

  public final void onDisplayStateChanged(VrComponentInfo info) {
    // A null info counts as not using the system UI, so headsUpActive becomes false.
    headsUpActive = (info != null && info.useSysUi);
  }
}
