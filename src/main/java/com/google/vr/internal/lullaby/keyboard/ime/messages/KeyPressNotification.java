package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/**
 * This message is sent when a key is pressed but it is not sent to the IME editor. This is useful
 * for applications where there are additional key types other than composition/deletion.
 */
public class KeyPressNotification {
  private static final String KEY = "key";

  /**
   * The key string goes under "key" next to TYPE_KEY_PRESS. A null key is stored as null.
   */
  public static Bundle build(String key) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_KEY_PRESS);
    bundle.putString(KEY, key);
    return bundle;
  }
}
