package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/** Message sent by the IME as a response to SetTextRequest. */
public class SetTextResponse {

  /**
   * This acknowledgement carries only the type TYPE_SET_TEXT.
   */
  public static Bundle build() {
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_SET_TEXT);
    return bundle;
  }
}
