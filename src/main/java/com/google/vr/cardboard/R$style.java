/*
 * Constant integer handles for style and theme resources, covering dialog, activity and button
 * styles.
 */
package com.google.vr.cardboard;

public final class R$style
{
  public static final int GvrDialogTheme = 2131755154;
  public static final int NoSystemUI = 2131755155;
  public static final int UiButton = 2131755284;
  public static final int VrActivityTheme = 2131755286;
}
