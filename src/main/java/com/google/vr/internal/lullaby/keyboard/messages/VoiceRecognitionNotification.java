package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;

/** Message sent for voice recognition updates. */
public class VoiceRecognitionNotification {
  /**
   * These are values of "voice_recognition_type". TYPE_NULL is also what getType returns when the
   * key is missing.
   */
  public static final int TYPE_NULL = 0;
  public static final int TYPE_RMS_CHANGED = 1;
  public static final int TYPE_READY_FOR_SPEECH = 2;
  public static final int TYPE_BEGINNING_OF_SPEECH = 3;
  public static final int TYPE_PARTIAL_RESULT = 4;
  public static final int TYPE_END_OF_SPEECH = 5;
  public static final int TYPE_COMPLETE_RESULT = 6;
  public static final int TYPE_ERROR = 7;

  private final Bundle bundle;

  /** Returns the list of hypotheses from the bundle. */
  public static String[] getHypotheses(Bundle bundle) {
    return bundle.getStringArray("hypotheses");
  }

  /** Returns the first hypothesis from the bundle, or null if there is none. */
  public static String getResult(Bundle bundle) {
    String[] list = getHypotheses(bundle);
    // An empty array is treated the same as a missing one.
    if (list != null && list.length > 0) {
      return list[0];
    }

    return null;
  }

  /** Returns the RMS of the current audio sample. */
  public static float getRms(Bundle bundle) {
    // A missing RMS reads as 0.0.
    return bundle.getFloat("rms", 0.0f);
  }

  /** Returns the type of voice recognition message the bundle contains. */
  public static int getType(Bundle bundle) {
    return bundle.getInt("voice_recognition_type", TYPE_NULL);
  }

  private VoiceRecognitionNotification() {
    bundle = new Bundle();
    new ArrayList();

    bundle.putInt("type", 11);
  }
}
