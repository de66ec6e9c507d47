package unnamed;

import com.google.vr.vrcore.R;

/** Attribute set of ForegroundFrameLayout and its indices. Each value is the matching R value. */
public final class Styleable {
  public static final int[] ForegroundLinearLayout = R.styleable.ForegroundLinearLayout;
  public static final int ForegroundLinearLayout_android_foreground =
      R.styleable.ForegroundLinearLayout_android_foreground;
  public static final int ForegroundLinearLayout_android_foregroundGravity =
      R.styleable.ForegroundLinearLayout_android_foregroundGravity;
  public static final int ForegroundLinearLayout_foregroundInsidePadding =
      R.styleable.ForegroundLinearLayout_foregroundInsidePadding;

  private Styleable() {}
}
