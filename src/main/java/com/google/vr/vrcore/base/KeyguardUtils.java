/*
 * Reports whether the keyguard is currently locked by asking the system KeyguardManager.
 */
package com.google.vr.vrcore.base;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Utility functions relating to the keyguard.
 */
public class KeyguardUtils {
  public static boolean isKeyguardLocked(Context context){
    return (((KeyguardManager) context.getSystemService(context.KEYGUARD_SERVICE)).isKeyguardLocked());
  }
}
