/*
 * Read-only view of a submit record: a nanosecond timestamp and a GPU-blocked flag, each with its
 * own presence check.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public abstract interface Analytics$AppAnalytics$SubmitStatusOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract boolean getWasBlockedOnGpu();
  
  public abstract boolean hasTimestampNanoseconds();
  
  public abstract boolean hasWasBlockedOnGpu();
  
  public abstract long getTimestampNanoseconds();
}
