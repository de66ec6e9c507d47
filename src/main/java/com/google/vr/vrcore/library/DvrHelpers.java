package com.google.vr.vrcore.library;

/** Helpers that communicate with the DVR API. */
public abstract class DvrHelpers {
  /** Reads device params from the platform and returns them as a byte array. */
  public static native byte[] nativeReadDeviceParamsBytes();
}
