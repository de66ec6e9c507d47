package com.google.vr.internal.lullaby;

import android.content.Context;

/** Utility class for interacting with native assets via JNI calls. */
public class AssetUtils {

  /**
   * registry is passed straight to native code as a raw handle; nothing here checks that it is
   * nonzero.
   */
  public static native void nativeRegisterAssetTag(
      long registry, String assetTag, Context context, String jarPath);

  public static native void nativeLoadTextureAtlas(long registry, String filename);

  public static native void nativeAddReplacementFile(
      long registry, String filename, String replacementFilename);
}
