package com.google.vr.internal.lullaby.keyboard.ime.messages;

import android.os.Bundle;
import android.text.InputType;

/** Message sent to the IME to change the input type. */
public class SetInputTypeRequest {

  /**
   * Only the class bits are compared, so number flags such as signed or decimal still count as
   * numbers. A missing value reads as 0.
   */
  public static boolean isInputTypeClassNumber(Bundle request) {
    int inputType = request.getInt("input_type");
    return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
  }
}
