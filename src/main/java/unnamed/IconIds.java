package unnamed;

import com.google.vr.vrcore.R;

/** Drawable ids of the OTA error screens. Each id is the matching R value. */
public final class IconIds {
  public static final int missingFilesError = R.drawable.ic_ota_missing_files;
  public static final int otaError = R.drawable.ic_ota_error;

  private IconIds() {}
}
