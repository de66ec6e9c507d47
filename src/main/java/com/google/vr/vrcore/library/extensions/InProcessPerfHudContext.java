/*
 * Pairs a GVR API object with a native performance-HUD context whose handle is created by
 * nativeInProcessPerfHudContextCreate during field initialization, before the constructor body
 * runs; the static natives take that handle to query enablement, render with view and projection
 * arrays, accept performance data, attach a GL context and release the context.
 */
package com.google.vr.vrcore.library.extensions;

import com.google.vr.ndk.base.GvrApi;

/** GVR extension interface for Performance Heads Up Display. */
public class InProcessPerfHudContext {
  public final GvrApi gvrApi;
  public long contextHandle = nativeInProcessPerfHudContextCreate();
  public boolean hudEnabled = false;

  /**
   * Sole constructor.
   *
   * @param gvrApi a GVR API object.
   */
  public InProcessPerfHudContext(GvrApi gvrApi) {
    this.gvrApi = gvrApi;
  }

  private static native long nativeInProcessPerfHudContextCreate();

  public static native boolean nativeIsPerfHudEnabled(long contextHandle);

  public static native void nativeHudRender(long contextHandle, float[] views, float[] projections);

  public static native void nativeUpdatePerformanceInfo(long contextHandle, byte[] data);

  public static native void nativeOnGlContextReady(long contextHandle, long gvrContextPtr);

  public static native void nativeInProcessPerfHudContextRelease(long contextHandle);
}
