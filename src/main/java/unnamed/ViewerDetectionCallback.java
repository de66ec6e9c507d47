/*
 * Reacts to the outcome of a viewer detection for one NFC tag. Proceeding sets the tag's low-power
 * polling to 0 and launches the stored component. Aborting sets the polling back to the stored
 * detection mode. A target change is ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.nfc.Tag;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.nfc.ViewerDetectionActivity;

// Sets the NFC polling for a detected viewer and launches the component when told to proceed.
public final class ViewerDetectionCallback implements ThermalListener {
  private final VrCoreApplication application;
  private final Tag tag;
  private final ComponentName launchComponent;
  /**
   * This value is passed back to setLowPowerPolling only on abort.
   */
  private final int detectionMode;

  public ViewerDetectionCallback(
      VrCoreApplication application, Tag tag, ComponentName launchComponent, int detectionMode) {
    this.application = application;
    this.tag = tag;
    this.launchComponent = launchComponent;
    this.detectionMode = detectionMode;
  }

  @Override
  public final void onProceed() {
    ViewerDetectionActivity.setLowPowerPolling(application.getApplicationContext(), tag, 0);
    application.componentManager.launch(launchComponent);
  }

  @Override
  public final void onTargetChanged(ComponentName targetComponent) {}

  @Override
  public final void onAbort() {
    ViewerDetectionActivity.setLowPowerPolling(application.getApplicationContext(), tag,
        detectionMode);
  }
}
