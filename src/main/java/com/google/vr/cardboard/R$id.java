/*
 * Constant integer handles naming views: the back and settings buttons, the alignment marker, and
 * the frames, icon and texts of the transition screen.
 */
package com.google.vr.cardboard;

public final class R$id
{
  /**
   * back_button and ui_back_button have different values, so each names a separate view.
   */
  public static final int back_button = 2131558600;
  public static final int divider = 2131558589;
  public static final int transition_bottom_frame = 2131558603;
  public static final int transition_frame = 2131558599;
  public static final int transition_icon = 2131558602;
  public static final int transition_question_text = 2131558604;
  public static final int transition_switch_action = 2131558605;
  public static final int transition_text = 2131558597;
  public static final int transition_top_frame = 2131558601;
  public static final int ui_alignment_marker = 2131558607;
  public static final int ui_back_button = 2131558606;
  public static final int ui_settings_button = 2131558608;
}
