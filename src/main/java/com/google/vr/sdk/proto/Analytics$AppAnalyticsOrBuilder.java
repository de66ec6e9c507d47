/*
 * Read-only contract for the app analytics message: an optional frame rate with a presence check,
 * and a list of submit status records that can be counted and read by index.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public abstract interface Analytics$AppAnalyticsOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract boolean hasFps();
  
  public abstract float getFps();
  
  public abstract List<Analytics$AppAnalytics$SubmitStatus> getSubmitStatusList();
  
  public abstract int getSubmitStatusCount();
  
  public abstract Analytics$AppAnalytics$SubmitStatus getSubmitStatus(int paramInt);
}
