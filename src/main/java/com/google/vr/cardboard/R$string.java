/*
 * Constant integer handles for string resources, covering dialog titles and messages, button
 * labels, content descriptions and the prompts for switching viewers.
 */
package com.google.vr.cardboard;

public final class R$string
{
  public static final int back_button_content_description = 2131689507;
  public static final int cancel_button = 2131689515;
  public static final int dialog_button_got_it = 2131689581;
  public static final int dialog_button_open_help_center = 2131689582;
  /**
   * The incompatible-phone case has both a title constant and a message constant, as the VR Core
   * cases below do.
   */
  public static final int dialog_message_incompatible_phone = 2131689583;
  public static final int dialog_message_no_cardboard = 2131689584;
  public static final int dialog_message_setup = 2131689585;
  public static final int dialog_title = 2131689586;
  public static final int dialog_title_incompatible_phone = 2131689587;
  /**
   * Each VR Core problem, not enabled or not installed, has its own title and message pair.
   */
  public static final int dialog_title_vr_core_not_enabled = 2131689588;
  public static final int dialog_title_vr_core_not_installed = 2131689589;
  public static final int dialog_title_warning = 2131689590;
  public static final int dialog_vr_core_not_enabled = 2131689591;
  public static final int dialog_vr_core_not_installed = 2131689592;
  public static final int go_to_playstore_button = 2131689601;
  public static final int go_to_vr_listeners_settings_button = 2131689602;
  public static final int gvr_vr_mode_component = 2131689603;
  public static final int no_browser_text = 2131689609;
  public static final int place_your_phone_into_cardboard = 2131689666;
  public static final int place_your_viewer_into_viewer_format = 2131689667;
  public static final int settings_button_content_description = 2131689774;
  public static final int setup_button = 2131689776;
  /**
   * Viewer switching has an action constant and a prompt constant, which match the
   * transition_switch_action and transition_question_text view IDs.
   */
  public static final int switch_viewer_action = 2131689782;
  public static final int switch_viewer_prompt = 2131689783;
}
