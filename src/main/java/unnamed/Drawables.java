package unnamed;

import com.google.vr.vrcore.R;

/** Drawable ids of the permission rows. Each id is the matching R value. */
public final class Drawables {
  public static final int permissionDeniedIcon = R.drawable.ic_permission_denied;
  public static final int permissionGrantedIcon = R.drawable.ic_permission_granted;

  private Drawables() {}
}
