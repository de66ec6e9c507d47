package unnamed;

import com.google.vr.vrcore.R;

/** String resource ids of the settings provider. Each id is the matching R value. */
public final class ResourceStrings {
  public static final int daydreamSetupPrefKey = R.string.pref_daydream_ready_key;

  private ResourceStrings() {}
}
