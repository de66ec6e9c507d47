/*
 * Wraps a native capture target identified by targetId, with static native calls that set up,
 * pause, resume and destroy capture surfaces and fetch watermark and splash surfaces. The
 * constructor builds its helper tasks, a main-looper handler, a service connection and a binder
 * stub, then posts a bind task to the main thread. shutdown zeroes the native handles under the
 * object lock, cancels queued main-thread work and posts an unbind. drawResource paints a bitmap
 * resource onto a surface, and setHeadPose delivers a pose matrix to a ResultReceiver.
 */
package com.google.vr.vrcore.capture;

import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Surface;

import com.google.vr.cardboard.SurfaceCreateRecord;

import unnamed.BindServiceTask;
import unnamed.CaptureService;
import unnamed.CaptureSurfaceCallback;
import unnamed.CaptureTargetStub;
import unnamed.SplashSurfaceTask;
import unnamed.TargetServiceConnection;
import unnamed.UnbindServiceTask;
import unnamed.WatermarkSurfaceTask;

/**
 * Native-backed target for screen capture surfaces.
 */
public class ScreenCaptureTarget {

  public static native boolean nativeInitScreenCaptureSurface(long targetId, long layerHandle,
      Surface surface, int width, int height, float heightOffset,
      SurfaceCreateRecord primaryRecord, SurfaceCreateRecord overlayRecord,
      int captureType, int defaultOrientation, ResultReceiver resultReceiver);

  public static native void nativeResumeCapture(long targetId);

  public static native void nativePauseCapture(long targetId);

  public static native void nativeDestroyScreenCaptureSurface(long targetId, long layerHandle);

  public static native Surface nativeGetWatermarkSurface(long targetId, long layerHandle);

  public static native Surface nativeGetSplashSurface(long targetId, long layerHandle);

  public final Context context;
  public final Handler handler;
  public CaptureService captureService;
  public final ServiceConnection serviceConnection;
  private static final String TAG = "ScreenCaptureTarget";
  public final Runnable watermarkTask;
  public final Runnable splashTask;
  public final CaptureTargetStub captureTargetStub;

  /**
   * targetId and surfaceHandle are cleared together under the object lock in shutdown, leaving 0
   * as the value after shutdown.
   */
  public long targetId;
  public long surfaceHandle;
  public boolean attached = false;

  public ScreenCaptureTarget(Context context, long targetId) {
    surfaceHandle = 0;
    watermarkTask = new WatermarkSurfaceTask(this);
    splashTask = new SplashSurfaceTask(this);
    handler = new Handler(Looper.getMainLooper());
    serviceConnection = new TargetServiceConnection(this);
    captureTargetStub = new CaptureTargetStub(this);
    this.context = context;
    this.targetId = targetId;
    // Binding is posted rather than done inline, so it runs on the main thread after construction,
    // and shutdown can still cancel it if it has not yet run.
    handler.post(new BindServiceTask(this));
  }

  public void shutdown() {
    // Clear the native handles before unbinding.
    synchronized (this) {
      targetId = 0;
      surfaceHandle = 0;
    }

    // Clearing the queue first drops a bind or any other task still waiting, so the unbind posted
    // next does not race a late bind.
    handler.removeCallbacksAndMessages(null);
    handler.post(new UnbindServiceTask(this));
  }

  public final void drawResource(int resId, Surface surface, CaptureSurfaceCallback callback) {
    if (surface == null) {
      Log.w(TAG, "Cannot draw to a null surface.");
      return;
    }
    // When lockCanvas returns null, nothing is drawn and nothing is posted.
    Canvas canvas = surface.lockCanvas(null);
    if (canvas != null) {
      Matrix matrix;
      // The callback is only tested for null. With one, the bitmap is halved, then moved 16 px
      // right and to 40 px above the bottom, e.g. to (16, 1040) on a 1080-high canvas. Without
      // one, it is drawn full size at the origin.
      if (callback != null) {
        canvas.getWidth();
        int height = canvas.getHeight();
        matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        matrix.postTranslate(16, height - 40);
      } else {
        matrix = new Matrix();
      }
      Bitmap notifBitmap =
          BitmapFactory.decodeResource(context.getResources(), resId);
      canvas.drawBitmap(notifBitmap, matrix, null);
      // Posting the canvas also releases the lock taken by lockCanvas on this same surface.
      surface.unlockCanvasAndPost(canvas);
    }
  }

  /** Sends the head pose matrix to the given receiver. */
  public static void setHeadPose(float[] headPoseMatrix, ResultReceiver resultReceiver) {
    // A null receiver is ignored; otherwise the matrix goes under "pose-result-data" with result
    // code 0.
    if (resultReceiver != null) {
      Bundle result = new Bundle();
      result.putFloatArray("pose-result-data", headPoseMatrix);
      resultReceiver.send(0, result);
    }
  }
}
