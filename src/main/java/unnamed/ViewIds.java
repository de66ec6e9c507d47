/*
 * Gathers view ids under names of their own, so layout code can refer to them without the resource
 * names. Several of these names differ from the resource they point to.
 */
package unnamed;

import com.google.vr.vrcore.R;

/** View ids of the pairing, QR scanner and OTA layouts. Each id is the matching R value. */
public final class ViewIds {
  public static final int actionButton = R.id.action_button;
  public static final int animatedView = R.id.animated_view;
  /**
   * continueButton, pairedLayout and pairedMessage all point to paired_viewer ids, not to ids of
   * their own names.
   */
  public static final int continueButton = R.id.paired_viewer_next;
  public static final int cornerTapView = R.id.corner_tap_view;
  public static final int debugText = R.id.debug_text;
  public static final int donContainer = R.id.don_container;
  public static final int errorBoldText = R.id.error_bold_text;
  public static final int errorIcon = R.id.error_icon;
  public static final int errorText = R.id.error_text;
  public static final int errorView = R.id.error_view;
  public static final int foundLayout = R.id.found_layout;
  public static final int fragmentContainer = R.id.fragment_container;
  public static final int pairButton = R.id.pair_button;
  public static final int pairedLayout = R.id.paired_viewer_texts;
  public static final int pairedMessage = R.id.paired_viewer_paired;
  public static final int pairedView = R.id.paired_view;
  public static final int progressBar = R.id.progress_bar;
  public static final int progressText = R.id.progress_text;
  public static final int scanAnimationView = R.id.scan_animation_view;
  /**
   * scanLayout points to the reticle texts; the scanning layout has its own constant,
   * scanningLayout.
   */
  public static final int scanLayout = R.id.reticle_texts;
  public static final int scanningLayout = R.id.scanning_layout;
  public static final int skipButton = R.id.skip_button;
  public static final int tryAgainButton = R.id.try_again_button;

  /**
   * Private constructor: the class only holds constants.
   */
  private ViewIds() {}
}
