package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/**
 * Message sent to the IME to set the text currently in the text editor.
 *
 * <p>The composing start and end are the start offset for the composition. The composing text is
 * the text between the start and end.
 */
public class SetTextRequest {

  /**
   * Missing offsets read as 0 and missing text reads as null. The keys match those that
   * TextUpdateNotification writes.
   */
  public static int getComposingEnd(Bundle bundle) {
    return bundle.getInt("composing_end");
  }

  public static int getComposingStart(Bundle bundle) {
    return bundle.getInt("composing_start");
  }

  public static int getSelectionEnd(Bundle bundle) {
    return bundle.getInt("selection_end");
  }

  public static int getSelectionStart(Bundle bundle) {
    return bundle.getInt("selection_start");
  }

  public static String getText(Bundle bundle) {
    return bundle.getString("text");
  }
}
