package unnamed;

import com.google.vr.vrcore.modules.sysui.VrSysUiService;

/**
 * Tells the dashboard whether a 2D app is shown over the compatibility overlay, so that home
 * presses are ignored meanwhile.
 */
public final class OverlayVisibilityListener implements BooleanListener {
  private final VrSysUiService service;

  public OverlayVisibilityListener(VrSysUiService service) {
    this.service = service;
  }

  @Override
  public final void onChanged(boolean value) {
    DashboardSessionManager manager = service.dashboardSessionManager;
    if (manager != null) {
      manager.systemOverlayPresent = value;
    }
  }
}
