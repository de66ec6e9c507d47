package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;

/**
 * This message is sent when the IME is composing new text.
 *
 * <p>The composing start and end location are the start offset for the composition. The composing
 * text is the text between the start and end.
 */
public class TextUpdateNotification {
  /** Builds the message bundle. */
  public static Bundle build(
      String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
    // The keys are the same ones SetTextRequest reads, so both parse alike. Offsets are stored as
    // given, with no range check.
    Bundle bundle = new Bundle();
    bundle.putInt("type", Messages.TYPE_TEXT_UPDATE);
    bundle.putString("text", text);
    bundle.putInt("selection_start", selectionStart);
    bundle.putInt("selection_end", selectionEnd);
    bundle.putInt("composing_start", composingStart);
    bundle.putInt("composing_end", composingEnd);
    return bundle;
  }
}
