package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;

/** The result of a DecodeRequest message. */
public class DecodeResponse {
  private final Bundle bundle;

  /** Returns the suggestion annotations from the bundle. */
  public static String[] getAnnotations(Bundle bundle) {
    // The array and text getters return null when the key is absent.
    return bundle.getStringArray("annotations");
  }

  /** Returns the composing end offset from the bundle. */
  public static int getComposingEnd(Bundle bundle) {
    // The offset getters return 0 when the key is absent, which cannot be told apart from a real
    // offset of 0.
    return bundle.getInt("composing_end");
  }

  /** Returns the composing start offset from the bundle. */
  public static int getComposingStart(Bundle bundle) {
    return bundle.getInt("composing_start");
  }

  /** Returns the selection end offset from the bundle. */
  public static int getSelectionEnd(Bundle bundle) {
    return bundle.getInt("selection_end");
  }

  /** Returns the selection start offset from the bundle. */
  public static int getSelectionStart(Bundle bundle) {
    return bundle.getInt("selection_start");
  }

  /** Returns the suggestions from the bundle. */
  public static String[] getSuggestions(Bundle bundle) {
    return bundle.getStringArray("suggestions");
  }

  /** Returns the text from the bundle. */
  public static String getText(Bundle bundle) {
    return bundle.getString("text");
  }

  private DecodeResponse() {
    bundle = new Bundle();
    new ArrayList();
    new ArrayList();

    bundle.putInt("type", 5);
  }
}
