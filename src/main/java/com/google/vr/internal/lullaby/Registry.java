package com.google.vr.internal.lullaby;

import unnamed.Checks;

/**
 * This class acts as a wrapper around all Lullaby Registry functionality exposed to Java, and should
 * be the Java API for all Registry related functionality.
 */
public class Registry {
  /**
   * Volatile so that a handle written on one thread is seen by others. The constructor never
   * stores zero.
   */
  public volatile long registryHandle = 0;

  public Registry(long registryHandle) {
    Checks.checkArgument(registryHandle != 0, "Registry must be created from a valid pointer.");
    this.registryHandle = registryHandle;
  }

  public static native long nativeAcquireRegistryFromLullApp(long lullApplication);
}
