/*
 * Shows a presentation on a cast display, giving it the surface the virtual display was drawing
 * into. onCreate makes a main-looper handler, on which other code posts delayed stop tasks, and
 * binds to CastSessionManager with BIND_AUTO_CREATE. When a display becomes available, the virtual
 * display's surface and size go into an options bundle, and the virtual display gets a placeholder
 * surface. A CastPresentation is then shown with those options. dismissPresentation and onDestroy
 * clear the presentation, the queued handler work and the binding.
 */
package com.google.vr.vrcore.capture.cast;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import unnamed.CastLogger;
import unnamed.CastPresentation;
import unnamed.NoOpServiceConnection;

/**
 * Service that shows a {@link CastPresentation} on a cast display, fed by the surface of the
 * virtual display.
 */
public class CastPresentationService extends CastLogger {
  private final ServiceConnection serviceConnection = new NoOpServiceConnection();
  private CastPresentation cast;
  public Handler handler;

  @Override
  public final void onCreate() {
    super.onCreate();
    handler = new Handler(Looper.getMainLooper());

    // Bind to CastSessionManager.
    Intent intent = new Intent(this, CastSessionManager.class);
    bindService(intent, serviceConnection, BIND_AUTO_CREATE);
  }

  @Override
  public final void onDisplayAvailable(Display display) {
    final String TAG = "CastPresentationService";
    // virtualDisplayHolder comes from the base class; a missing holder is handled the same as a
    // null display.
    VirtualDisplay virtualDisplay = (virtualDisplayHolder != null)
        ? virtualDisplayHolder.virtualDisplay : null;
    Bundle options = null;
    if (virtualDisplay == null) {
      Log.e(TAG, "Obtained a null virtual display");
    } else {
      Surface surface = virtualDisplay.getSurface();
      if (surface == null) {
        Log.e(TAG, "Unable to get the surface from the virtual display");
      } else {
        // The size is sent in the options along with the surface it belongs to.
        int displayWidth = virtualDisplay.getDisplay().getWidth();
        int displayHeight = virtualDisplay.getDisplay().getHeight();
        // Give the virtual display a dummy surface; its own surface goes to the presentation.
        virtualDisplay.setSurface(new Surface(new SurfaceTexture(false)));
        options = new Bundle();
        options.putParcelable("primary-surface", surface);
        options.putInt("primary-surface-width", displayWidth);
        options.putInt("primary-surface-height", displayHeight);
        options.putBoolean("overlay-enabled", true);
        // Overlay and capture type are fixed to true and 0 for every cast.
        options.putInt("capture-type", 0);
      }
    }

    // If any step above failed, options stays null and no presentation is created.
    cast = options != null ? new CastPresentation(this, display, options) : null;
    if (cast == null) {
      Log.e(TAG, "Unable to create presentation.");
    } else {
      try {
        cast.show();
      } catch (WindowManager.InvalidDisplayException e) {
        // Invalid display happens when the display disconnects while we are setting up the cast.
        Log.e(TAG, "Unable to show presentation, display was removed.", e);
        dismissPresentation();
      }
    }
  }

  @Override
  public final void dismissPresentation() {
    if (cast != null) {
      // The field is cleared after dismiss, so repeated calls, such as the one after
      // InvalidDisplayException, do nothing.
      cast.dismiss();
      cast = null;
    }
  }

  @Override
  public final void onDestroy() {
    // This drops a delayed stop posted by CaptureLifecycleService.releaseResources that has not
    // yet run.
    handler.removeCallbacksAndMessages(null);
    unbindService(serviceConnection);
    super.onDestroy();
  }
}
