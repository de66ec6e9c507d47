package com.google.vr.vrcore.library.extensions;

import com.google.vr.ndk.base.GvrApi;

/** Out-of-process performance HUD context. */
public class OutOfProcessPerfHudContext {
  public final long nativeHandle;

  /**
   * Sole constructor.
   *
   * @param gvrApi a ready-to-use GVR API object.
   */
  public OutOfProcessPerfHudContext(GvrApi gvrApi) {
    // gvrApi must already hold a native context, since its pointer is read here.
    this.nativeHandle = nativeCreate(gvrApi.getNativeGvrContext());
    // Queried once at construction; the returned bytes are not kept.
    nativeQueryData(this.nativeHandle);
  }

  private static native long nativeCreate(long gvrContextPtr);

  public static native byte[] nativeQueryData(long contextHandle);

  public static native byte[] nativeQueryAppToServiceUpdate(long contextHandle);
}
