package unnamed;

import java.util.BitSet;

import javax.inject.Provider;

/**
 * The quick settings the dashboard shows: the bar holds Do-Not-Disturb, Wi-Fi, handedness and
 * battery, the cast entry when casting is on and the 2D app library when 2D apps are shown in VR;
 * the settings dialog holds feedback, beta settings on development builds and boundary setup
 * when the world-locked activity controller runs.
 */
public final class QuickSettingsConfigProvider implements Provider {
  private final Provider flagsProvider;

  public QuickSettingsConfigProvider(Provider flagsProvider) {
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final QuickSettingsConfig get() {
    FeatureFlags3 flags = (FeatureFlags3) flagsProvider.get();
    BitSet bar = new BitSet();
    bar.set(0, flags.isCastEnabled());
    bar.set(2);
    bar.set(3);
    bar.set(4);
    bar.set(6);
    bar.set(7, flags.isVr2dDisplayEnabled());
    BitSet dialog = new BitSet();
    dialog.set(5);
    dialog.set(8, BuildFlags.isDogfood());
    dialog.set(9, flags.isActivityControllerEnabled());
    return new QuickSettingsConfig(bar, dialog, true);
  }
}
