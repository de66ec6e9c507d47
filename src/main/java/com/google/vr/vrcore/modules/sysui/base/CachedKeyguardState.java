package com.google.vr.vrcore.modules.sysui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.KeyguardStateUpdater;

/** Asynchronously tracks whether the keyguard is active or not. */
public class CachedKeyguardState {
  private static Handler mainHandler = null;

  /**
   * volatile, so a read from any thread sees the latest written value.
   */
  public static volatile boolean keyguardLocked = false;
  private static final Runnable updateRunnable = KeyguardStateUpdater.INSTANCE;
  public static Context appContext;

  public static synchronized void initialize(Context context) {
    // Only the first call takes effect and later contexts are ignored. The application context is
    // kept rather than the caller's context.
    if (appContext == null) {
      appContext = context.getApplicationContext();
      mainHandler = new Handler(Looper.getMainLooper());
    }
  }

  /** Updates the state of keyguard lock on the main thread. */
  public static void requestUpdate() {
    // Requires initialize first, or mainHandler is null. Removing before posting collapses
    // repeated requests into one pending update.
    mainHandler.removeCallbacks(updateRunnable);
    mainHandler.post(updateRunnable);
  }

  public static boolean cachedIsKeyguardLocked() {
    return keyguardLocked;
  }
}
