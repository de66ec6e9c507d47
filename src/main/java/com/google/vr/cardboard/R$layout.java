/*
 * Constant integer handles for layout resources; there are two ui layer variants, one of them
 * named for portrait support.
 */
package com.google.vr.cardboard;

public final class R$layout
{
  public static final int back_button = 2130968607;
  public static final int settings_button = 2130968649;
  public static final int transition_view = 2130968652;
  public static final int ui_layer = 2130968653;
  public static final int ui_layer_with_portrait_support = 2130968654;
}
