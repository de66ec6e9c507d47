/*
 * Groups the context, VR activity tracker, DaydreamApi, activity starter and the system
 * DisplayManager for sysui code.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;

import com.google.vr.ndk.base.DaydreamApi;

public final class SysUiEnvironment {
  /**
   * Starts false; this class never changes it.
   */
  public boolean initialized = false;
  public final Context context;
  public final VrActivityTracker2 dataBridge;
  public final DaydreamApi daydreamApi;
  public final DisplayManager displayManager;
  public final ActivityStarter displayConfig;

  public SysUiEnvironment(
      Context context2,
      VrActivityTracker2 vrActivityTracker,
      DaydreamApi daydreamApi2,
      ActivityStarter activityStarter) {
    this.context = context2;
    this.dataBridge = vrActivityTracker;
    this.daydreamApi = daydreamApi2;
    // "display" is Context.DISPLAY_SERVICE, so the cast to DisplayManager holds.
    this.displayManager = (DisplayManager) context2.getSystemService("display");
    this.displayConfig = activityStarter;
  }
}
