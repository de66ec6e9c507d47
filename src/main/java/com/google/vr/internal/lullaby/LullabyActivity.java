package com.google.vr.internal.lullaby;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.vr.gvr.platform.android.VrAppActivity;

import unnamed.LullabyActivityRunner;

/**
 * Base of the activities that run a native Lullaby app: creates the app when the activity is
 * created and, once onCreate has returned, hands its handle to updateFrame.
 */
public abstract class LullabyActivity extends VrAppActivity {
  /** Handle of the native app; 0 until createNativeApp has run. */
  public long nativeApp;

  /** Creates the native app and returns its handle. */
  public abstract long createNativeApp();

  /** Takes the native app's handle; subclasses add their own setup around this call. */
  public void updateFrame(long nativeApp) {
    this.nativeApp = nativeApp;
  }

  /** Whether the activity must run in VR mode. */
  public boolean requiresVrMode() {
    return false;
  }

  /** The handle of the app's registry, for dispatchers and entities. */
  public final long getRegistryHandle() {
    return Registry.nativeAcquireRegistryFromLullApp(nativeApp);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    long app = createNativeApp();
    // Posted, so subclasses finish their own onCreate before updateFrame reaches them.
    new Handler(Looper.getMainLooper()).post(new LullabyActivityRunner(this, app));
  }
}
