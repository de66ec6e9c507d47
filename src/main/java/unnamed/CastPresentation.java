/*
 * Shows a presentation window on a secondary display and links it to the screen capture service.
 * onCreate binds the service, and CastServiceConnection stores the resulting CaptureService and
 * registers listener, whose onCaptureReady pushes surfaceConfig through sendSurfaceConfig. onStop
 * releases the surface, tells the service to drop it, removes the listener and unbinds. A failed
 * binder call clears captureService so later sends are skipped.
 */
package unnamed;

import android.app.Presentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

/**
 * A presentation on a cast display. It binds to the VrCore screen capture service and hands its
 * surface config to that service.
 */
public final class CastPresentation extends Presentation {
  public static final int DEFAULT_CLIENT_ID;
  private final Context hostContext;
  private final ServiceConnection connection = new CastServiceConnection(this);
  public final CaptureListenerStub listener;
  public final ComponentName componentName;
  /**
   * Null until the connection arrives, and null again after a disconnect or a failed call; the
   * senders in this class check it first.
   */
  public CaptureService captureService;
  /**
   * Holds the Surface under primary-surface. onStop clears it, under this presentation's monitor,
   * once the surface is released.
   */
  public Bundle surfaceConfig;

  /** Provisions a presentation for the given display host. */
  public CastPresentation(Context hostContext, Display display, Bundle value) {
    super(hostContext, display);
    listener = new CastCaptureListener(this);
    setTitle("VrCastPresentation");
    getWindow().addFlags(8);
    this.hostContext = hostContext;
    componentName = new ComponentName(hostContext, CastPresentation.class.getName());
    surfaceConfig = value;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE");
    intent.setPackage("com.google.vr.vrcore");
    // Binding is asynchronous, so captureService stays null until
    // CastServiceConnection.onServiceConnected runs, and sendSurfaceConfig drops any call made
    // before then.
    hostContext.bindService(intent, connection, 1);
    hideSystemUi();
    // Re-hides the system bars whenever their visibility changes, so they do not stay shown.
    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> hideSystemUi());
  }

  @Override
  protected final void onStop() {
    synchronized (this) {
      Bundle bundle = surfaceConfig;
      if (bundle != null) {
        // The Surface is released here, and clearing surfaceConfig keeps a later onCaptureReady
        // from sending a released surface.
        Surface surface = (Surface) bundle.getParcelable("primary-surface");
        if (surface != null) {
          surface.release();
        }
        surfaceConfig = null;
      }
    }
    if (captureService != null) {
      try {
        // Binder calls can raise RemoteException at runtime; this keeps the handler below legal.
        if (false) {
          throw (RemoteException) null;
        }
        // Sending a null config asks the service to tear down client 500's surface before the
        // listener is removed.
        sendSurfaceConfig(null);
        captureService.removeListener(listener);
      } catch (RemoteException e) {
        Log.e("CastScreenPresentation", "Unable to remove listener from screen capture service.", e);
        captureService = null;
      }
    }
    // Unbinding runs even when no service was connected or a call failed.
    hostContext.unbindService(connection);
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      hideSystemUi();
    }
  }

  public final void hideSystemUi() {
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
  }

  public final void sendSurfaceConfig(Bundle value) {
    CaptureService captureService = this.captureService;
    if (captureService != null) {
      try {
        // Binder calls can raise RemoteException at runtime; this keeps the handler below legal.
        if (false) {
          throw (RemoteException) null;
        }
        // Always targets client ID 500, one of the three IDs CaptureServiceStub accepts; a null
        // value requests teardown.
        captureService.setSurface(500L, value);
      } catch (RemoteException e) {
        Log.e("CastScreenPresentation", "Unable to set surface on screen capture service.", e);
        this.captureService = null;
      }
    }
  }

  static {
    DEFAULT_CLIENT_ID = 0;
  }
}
