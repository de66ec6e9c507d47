package unnamed;

import com.google.vr.vrcore.R;

/** Resource ids of the permission dialogs and the overlay text. Each id is the matching R value. */
public final class ColorIds {
  public static final int alertDialogTheme = R.style.PermissionsDialogTheme;
  public static final int overlayTextColor = R.color.overlay_text;

  private ColorIds() {}
}
