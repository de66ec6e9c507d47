/*
 * Constant integer handles for dimension resources, inlined at compile time wherever they are
 * read.
 */
package com.google.vr.cardboard;

public final class R$dimen
{
  public static final int alignment_marker_height = 2131492938;
  public static final int alignment_marker_thickness = 2131492939;
  public static final int transition_bottom_bar_height = 2131493039;
}
