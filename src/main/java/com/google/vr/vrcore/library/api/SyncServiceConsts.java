package com.google.vr.vrcore.library.api;

import android.content.ComponentName;

/** Consts for communicating with the Sync Service. */
public final class SyncServiceConsts {

  /** Message to register a latch listener. */
  public static final int MSG_REGISTER_LATCH_LISTENER = 0;

  /** Message to unregister a latch listener. */
  public static final int MSG_UNREGISTER_LATCH_LISTENER = 1;

  /** Message carrying a latch record. */
  public static final int MSG_LATCH = 0;

  /** The name of the latch record key in the message bundle. */
  public static final String LATCH_RECORD_KEY = "latchRecord";

  /** Sync Service ComponentName. */
  public static final ComponentName COMPONENT_NAME =
            new ComponentName("com.google.vr.vrcore",
            "com.google.vr.vrcore.compositor.SyncService");

  /**
   * Private so the class is never instantiated; it only holds constants.
   */
  private SyncServiceConsts() {}
}
