package com.google.vr.cardboard;

import android.os.Handler;

/**
 * Holds the listeners, handler and surface size used when a GL surface is created.
 */
public final class SurfaceCreateRecord {
  public final Runnable surfaceListener;
  public final Runnable frameListener;
  public final Handler handler;
  public final int width;
  public final int height;

  /**
   * Only stores values. All fields are final, so a changed size needs a new record.
   */
  public SurfaceCreateRecord(Runnable surfaceListener, Runnable frameListener,
                             Handler handler, int width, int height) {
    this.surfaceListener = surfaceListener;
    this.frameListener = frameListener;
    this.handler = handler;
    this.width = width;
    this.height = height;
  }
}
