package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/** Message sent by the IME if the application has requested that its input type be changed. */
public class SetInputTypeResponse {

  /**
   * This acknowledgement carries only the type TYPE_SET_INPUT_TYPE.
   */
  public static Bundle build() {
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_SET_INPUT_TYPE);
    return bundle;
  }
}
