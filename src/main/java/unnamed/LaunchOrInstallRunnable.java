package unnamed;

import com.google.vr.cardboard.UiLayer;
import com.google.vr.cardboard.UiUtils;

/**
 * Runnable that launches the Cardboard app, or offers to install it.
 */
public final class LaunchOrInstallRunnable implements Runnable {
  /**
   * Only read for its context when run, not at construction.
   */
  private UiLayer uiLayer;

  public LaunchOrInstallRunnable(UiLayer uiLayer) {
    this.uiLayer = uiLayer;
  }

  @Override
  public final void run() {
    UiUtils.launchOrInstallCardboard(uiLayer.context);
  }
}
