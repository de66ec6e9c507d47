package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/** Message sent by the IME to dismiss the keyboard. */
public class KeyboardDismissNotification {

  /** Builds the message bundle. */
  public static Bundle build() {
    // The message carries only its type, TYPE_KEYBOARD_DISMISS, and no payload.
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_KEYBOARD_DISMISS);
    return bundle;
  }
}
