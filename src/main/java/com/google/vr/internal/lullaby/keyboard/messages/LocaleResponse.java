package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

/** The result of a LocaleRequest message. */
public class LocaleResponse {
  /** Returns the list of locales from the bundle. */
  public static String[] parse(Bundle bundle) {
    // A null bundle and a missing "locales" entry both give null.
    if (bundle == null) {
      return null;
    }

    return bundle.getStringArray("locales");
  }
}
