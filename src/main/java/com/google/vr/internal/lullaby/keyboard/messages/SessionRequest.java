/*
 * Builds a session message describing a keyboard layout. Keys are collected as parallel lists
 * through addKey, while setKeyboardSize and setLocale write straight into the bundle. build
 * flattens the lists into primitive arrays. Call create, then the adders and setters, then build.
 */
package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Message specifying a new keyboard session (layout) that the server must decode input for. */
public class SessionRequest {
  /**
   * Shared by the setters and build; calling build again overwrites the arrays with the lists'
   * current contents.
   */
  private final Bundle bundle;
  /**
   * All five lists grow together in addKey, so index i in each describes the same key.
   */
  private final List codepoints;
  private final List xs;
  private final List ys;
  private final List keyWidths;
  private final List keyHeights;

  /** Creates a new class instance. */
  public static SessionRequest create() {
    return new SessionRequest();
  }

  /** Adds a key to the layout. */
  public void addKey(int codepoint, float x, float y, float width, float height) {
    codepoints.add(Integer.valueOf(codepoint));
    xs.add(Float.valueOf(x));
    ys.add(Float.valueOf(y));
    keyWidths.add(Float.valueOf(width));
    keyHeights.add(Float.valueOf(height));
  }

  /** Builds the message for sending over IPC. */
  public Bundle build() {
    int length = codepoints.size();
    int[] codepointArray;
    // With no keys, a null array is stored rather than an empty one.
    if (length != 0) {
      codepointArray = new int[length];
      for (int i = 0; i < length; ++i) {
        codepointArray[i] = ((Integer) codepoints.get(i)).intValue();
      }
    } else {
      codepointArray = null;
    }
    bundle.putIntArray("codepoints", codepointArray);
    bundle.putFloatArray("xs", toFloatArray(xs));
    bundle.putFloatArray("ys", toFloatArray(ys));
    bundle.putFloatArray("key_widths", toFloatArray(keyWidths));
    bundle.putFloatArray("key_heights", toFloatArray(keyHeights));
    return bundle;
  }

  /** Sets the keyboard size. */
  public void setKeyboardSize(float width, float height) {
    bundle.putFloat("width", width);
    bundle.putFloat("height", height);
  }

  /** Sets the locale for the keyboard session. */
  public void setLocale(String locale) {
    bundle.putString("locale", locale);
  }

  private SessionRequest() {
    bundle = new Bundle();
    codepoints = new ArrayList();
    xs = new ArrayList();
    ys = new ArrayList();
    keyWidths = new ArrayList();
    keyHeights = new ArrayList();

    bundle.putInt("type", 4);
  }

  /**
   * Follows the same null-on-empty rule; xs holding 0.0 and 0.5 becomes float[]{0.0f, 0.5f}.
   */
  private static float[] toFloatArray(List list) {
    int length = list.size();
    if (length == 0) {
      return null;
    }

    float[] array = new float[length];
    for (int i = 0; i < length; ++i) {
      // Each element must be a Float, which addKey guarantees.
      array[i] = ((Float) list.get(i)).floatValue();
    }

    return array;
  }
}
