/*
 * Defines the error codes for voice recognition start replies and reads them back; a missing
 * bundle counts as ERROR_NULL_RESPONSE.
 */
package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

/** Message sent when starting voice recognition. */
public class StartVoiceRecognitionResponse {
  public static final int ERROR_NONE = 0;
  public static final int ERROR_NO_PERMISSION = 1;
  public static final int ERROR_NO_RECOGNIZER = 2;
  public static final int ERROR_NULL_RESPONSE = 3;

  private final Bundle bundle;

  public static int getError(Bundle bundle) {
    if (bundle == null) {
      return ERROR_NULL_RESPONSE;
    }

    // A bundle without an "error" key reads as ERROR_NONE.
    return bundle.getInt("error", ERROR_NONE);
  }

  private StartVoiceRecognitionResponse() {
    bundle = new Bundle();

    bundle.putInt("type", 9);
  }
}
