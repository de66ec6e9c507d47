/*
 * Runs a native calibration app in a Lullaby activity: onCreate loads the native library before
 * the superclass setup, createNativeApp hands back the handle from nativeCreate, and each
 * updateFrame runs the superclass frame step under a public lock, then leaves exactly one updater
 * runnable queued on the handler.
 */
package com.google.vr.vrcore.modules.calibration;

import android.os.Bundle;
import android.os.Handler;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.LullabyActivity;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.CalibrationUpdater;
import unnamed.EventIds;

/** Activity hosting the native calibration app. */
public class CalibrationActivity extends LullabyActivity {
  public final Object lock = new Object();

  public Dispatcher dispatcher;
  public static final long exitClickedEventId = EventIds.getId("ExitClicked");
  public Handler handler;

  private final Runnable updateRunnable = new CalibrationUpdater(this);

  @Override
  protected final void onCreate(Bundle bundle) {
    NativeLibraryLoader.loadLibraryAndInitNativeState(this);
    super.onCreate(bundle);
    // updateFrame uses this handler, so frames must not arrive before onCreate has finished.
    handler = new Handler();
  }

  @Override
  public final long createNativeApp() {
    return nativeCreate();
  }

  @Override
  public final void updateFrame(long handle) {
    // Drop any pending update before running this one.
    handler.removeCallbacks(updateRunnable);

    synchronized (lock) {
      super.updateFrame(handle);
    }

    // Queue the next update.
    handler.post(updateRunnable);
  }

  @Override
  public final boolean requiresVrMode() {
    return true;
  }

  private native long nativeCreate();
}
