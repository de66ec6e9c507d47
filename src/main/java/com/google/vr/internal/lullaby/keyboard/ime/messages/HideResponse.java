package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/** Message sent when the IME hides the keyboard. */
public class HideResponse {

  /** Builds the message bundle. */
  public static Bundle build() {
    // The message carries only its type, TYPE_HIDE, and no payload.
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_HIDE);
    return bundle;
  }
}
