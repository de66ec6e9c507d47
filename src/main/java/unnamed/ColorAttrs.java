package unnamed;

import com.google.vr.vrcore.R;

/** Theme attribute ids of the floating button colours. Each id is the matching R value. */
public final class ColorAttrs {
  public static final int ambientColor = R.attr.ambientColor;
  public static final int endColor = R.attr.endColor;
  public static final int lightColor = R.attr.lightColor;
  public static final int startColor = R.attr.startColor;

  private ColorAttrs() {}
}
