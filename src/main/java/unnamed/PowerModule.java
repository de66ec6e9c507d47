package unnamed;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;

/**
 * The handedness tile: shows the controller handedness of the user prefs and switches it on a
 * click, storing it in the user prefs as the quick settings menu does.
 */
public final class PowerModule {
  public HandednessTile view;
  private final VrParamsProvider paramsProvider;
  private boolean started;
  private boolean leftHanded;

  public PowerModule(VrParamsProvider paramsProvider) {
    this.paramsProvider = paramsProvider;
  }

  public final void start() {
    if (started) {
      return;
    }
    started = true;
    Preferences$UserPrefs userPrefs = paramsProvider.readUserPrefs();
    // Without prefs the controller counts as right-handed.
    leftHanded = userPrefs != null
        && userPrefs.getControllerHandedness() == Preferences$UserPrefs$Handedness.LEFT_HANDED;
    view.setLeftHanded(leftHanded);
    view.setOnClick(this::toggle);
  }

  public final void stop() {
    if (started) {
      started = false;
      view.setOnClick(null);
    }
  }

  /** The tile shows the new handedness only once it is stored. */
  private void toggle() {
    boolean left = !leftHanded;
    Preferences$UserPrefs userPrefs = Preferences$UserPrefs.newBuilder()
        .setControllerHandedness(
            left ? Preferences$UserPrefs$Handedness.LEFT_HANDED : Preferences$UserPrefs$Handedness.RIGHT_HANDED)
        .build();
    if (paramsProvider.updateUserPrefs(userPrefs)) {
      leftHanded = left;
      view.setLeftHanded(left);
    }
  }
}
