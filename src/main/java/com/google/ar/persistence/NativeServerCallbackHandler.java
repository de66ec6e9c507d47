/*
 * Passes each server response, together with two handles fixed at construction, to a native
 * method. In Java the handles are opaque long values that are never changed.
 */
package com.google.ar.persistence;

public class NativeServerCallbackHandler implements ServerCallbackHandler {
  private static native void nativeOnResponse(
      long anchorHandle, long callbackHandle, byte[] response);

  private final long callbackHandle;
  private final long anchorHandle;

  public NativeServerCallbackHandler(long anchorHandle, long callbackHandle) {
    this.anchorHandle = anchorHandle;
    this.callbackHandle = callbackHandle;
  }

  @Override
  public final void onResponse(byte[] bytes) {
    nativeOnResponse(anchorHandle, callbackHandle, bytes);
  }
}
