package unnamed;

import com.google.vr.vrcore.modules.sysui.critical.safety.SafetyArrow;

/** Refreshes the safety arrow when the safety settings change. */
public final class SafetyArrowListener implements SensorLoggingListener {
  private final SafetyArrow arrow;

  public SafetyArrowListener(SafetyArrow arrow) {
    this.arrow = arrow;
  }

  @Override
  public final void onSettingsChanged() {
    arrow.refreshSafeRegionState();
  }
}
