package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

/** The result of a SessionRequest message. */
public class SessionResponse {
  /** Returns the session id from the bundle. */
  public static String getSessionId(Bundle bundle) {
    // Returns null when the bundle has no "session" string.
    return bundle.getString("session");
  }

  public static boolean shouldDecodeSuggestionSelection(Bundle bundle) {
    // The flag reads false when the key is absent, so decoding is the default.
    return !bundle.getBoolean("not_decode_suggestion_selection");
  }
}
