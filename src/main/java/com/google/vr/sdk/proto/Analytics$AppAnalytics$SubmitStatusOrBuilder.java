package com.google.vr.sdk.proto;

import unnamed.cug;

/**
 * Read-only accessors; each has* reports presence of its get* value.
 */
public abstract interface Analytics$AppAnalytics$SubmitStatusOrBuilder
  extends cug
{
  public abstract boolean getWasBlockedOnGpu();
  
  public abstract boolean hasTimestampNanoseconds();
  
  public abstract boolean hasWasBlockedOnGpu();
  
  public abstract long getTimestampNanoseconds();
}
