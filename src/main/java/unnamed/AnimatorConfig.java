/*
 * Holds constants only, and the private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.google.vr.vrcore.R;

/** Resource ids of the setup dialogs, overlay title and notification bitmaps. Each id is the matching R value. */
public final class AnimatorConfig {
  /**
   * This is the setup dialog style, not the SettingsDialogTheme that AnimatorRes.dialogTheme names
   * under the same field name.
   */
  public static final int dialogTheme = R.style.SetupDialogTheme;
  public static final int iconBadge = R.drawable.notification_icon_badge;
  public static final int multiLineBackground = R.drawable.notification_multi_line_background;
  public static final int overlaySubtitleBottom = R.dimen.overlay_subtitle_bottom;
  public static final int overlayTextHeight = R.dimen.overlay_text_height;
  public static final int overlayTextSize = R.dimen.overlay_text_size;
  public static final int overlayTextWidth = R.dimen.overlay_text_width;
  public static final int overlayTitleHeight = R.dimen.overlay_title_height;
  public static final int overlayTitleSpacing = R.dimen.overlay_title_spacing;
  public static final int singleLineBackground = R.drawable.notification_single_line_background;
  /**
   * The only string id here; the other fields are style, drawable and dimen ids.
   */
  public static final int zenRuleName = R.string.zen_rule_name;

  private AnimatorConfig() {}
}
