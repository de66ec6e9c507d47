package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/** Message sent by the IME when it shows. */
public class ShowResponse {

  /** Builds the message bundle. */
  public static Bundle build() {
    // The message carries only its type, TYPE_SHOW, and no payload.
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_SHOW);
    return bundle;
  }
}
