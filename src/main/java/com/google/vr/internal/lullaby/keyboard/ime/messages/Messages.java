package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/**
 * Message types for communicating between the game or app and the IME.
 *
 * <p>Requests:
 *
 * <ul>
 *   <li>{@link #TYPE_SHOW}
 *   <li>{@link #TYPE_HIDE}
 *   <li>{@link #TYPE_SET_INPUT_TYPE}
 *   <li>{@link #TYPE_SET_TEXT}
 * </ul>
 *
 * <p>Responses:
 *
 * <ul>
 *   <li>{@link #TYPE_SHOW}
 *   <li>{@link #TYPE_HIDE}
 *   <li>{@link #TYPE_SET_INPUT_TYPE}
 *   <li>{@link #TYPE_SET_TEXT}
 * </ul>
 *
 * <p>Notifications:
 *
 * <ul>
 *   <li>{@link #TYPE_TEXT_UPDATE}
 *   <li>{@link #TYPE_KEY_PRESS}
 *   <li>{@link #TYPE_KEYBOARD_DISMISS}
 * </ul>
 */
public class Messages {
  /**
   * Peers read these numbers from the "type" entry, so changing one breaks any peer that still
   * uses the old value. A request and its response share the same value.
   */
  public static final int TYPE_SHOW = 1;
  public static final int TYPE_HIDE = 2;
  public static final int TYPE_TEXT_UPDATE = 3;
  public static final int TYPE_KEYBOARD_DISMISS = 4;
  public static final int TYPE_SET_INPUT_TYPE = 5;
  public static final int TYPE_SET_TEXT = 6;
  public static final int TYPE_KEY_PRESS = 7;

  /**
   * A bundle without "type" reads as 0, which matches none of these constants.
   */
  public static int getType(Bundle bundle) {
    return bundle.getInt("type");
  }
}
