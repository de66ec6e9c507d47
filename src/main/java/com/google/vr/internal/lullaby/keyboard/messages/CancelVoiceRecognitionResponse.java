package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

/** Message sent when canceling voice recognition. */
public class CancelVoiceRecognitionResponse {
  private final Bundle bundle;

  /** Returns true if the response reports an error. */
  public static boolean hasError(Bundle bundle) {
    // A missing "error" counts as ERROR_NONE, so only a value other than ERROR_NONE reports an
    // error.
    return bundle.getInt("error", StartVoiceRecognitionResponse.ERROR_NONE)
        != StartVoiceRecognitionResponse.ERROR_NONE;
  }

  private CancelVoiceRecognitionResponse() {
    bundle = new Bundle();

    bundle.putInt("type", 9);
  }
}
