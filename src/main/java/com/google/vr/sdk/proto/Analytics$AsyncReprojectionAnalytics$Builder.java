/*
 * Mutable builder for the asynchronous reprojection analytics message, which holds a total missed
 * vsync count, a frame rate and a repeated list of vsync status records. Every getter reads
 * straight from the wrapped message instance. Every mutator first calls copyOnWrite, then applies
 * the change to that instance, and returns this so calls can be chained. Single-record list edits
 * go through static access$ helpers on the message class. Whole-list, clear and remove edits call
 * the message's instance methods directly.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Analytics$AsyncReprojectionAnalytics$Builder
  extends ProtoBuilder
  implements Analytics$AsyncReprojectionAnalyticsOrBuilder
{
  /**
   * Starts from the message's shared default instance, so a new builder reports whatever the
   * default message reports until a mutator runs.
   */
  Analytics$AsyncReprojectionAnalytics$Builder()
  {
    super(Analytics$AsyncReprojectionAnalytics.DEFAULT_INSTANCE);
  }
  
  public final boolean hasTotalMissedVsyncs()
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).hasTotalMissedVsyncs();
  }
  
  public final int getTotalMissedVsyncs()
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).getTotalMissedVsyncs();
  }
  
  /**
   * copyOnWrite comes first in each mutator so that no edit lands on the shared default instance
   * passed to the constructor; getters skip it because they only read.
   */
  public final Analytics$AsyncReprojectionAnalytics$Builder setTotalMissedVsyncs(int paramInt)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).setTotalMissedVsyncs(paramInt);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder clearTotalMissedVsyncs()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).clearTotalMissedVsyncs();
    return this;
  }
  
  public final boolean hasFps()
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).hasFps();
  }
  
  public final float getFps()
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).getFps();
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder setFps(float paramFloat)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).setFps(paramFloat);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder clearFps()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).clearFps();
    return this;
  }
  
  /**
   * Wraps the message's list in an unmodifiable view, so callers cannot add or remove records
   * through it; changes must go through the mutators below so that copyOnWrite runs first.
   */
  public final List<Analytics$AsyncReprojectionAnalytics$VsyncStatus> getVsyncStatusList()
  {
    return Collections.unmodifiableList(((Analytics$AsyncReprojectionAnalytics)instance).getVsyncStatusList());
  }
  
  public final int getVsyncStatusCount()
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).getVsyncStatusCount();
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus getVsyncStatus(int paramInt)
  {
    return ((Analytics$AsyncReprojectionAnalytics)instance).getVsyncStatus(paramInt);
  }
  
  /**
   * Replaces the record at paramInt through the message's static access$5200 helper; the overload
   * that takes a builder uses access$5300 instead.
   */
  public final Analytics$AsyncReprojectionAnalytics$Builder setVsyncStatus(int paramInt, Analytics$AsyncReprojectionAnalytics$VsyncStatus paramVsyncStatus)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5200((Analytics$AsyncReprojectionAnalytics)instance, paramInt, paramVsyncStatus);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder setVsyncStatus(int paramInt, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5300((Analytics$AsyncReprojectionAnalytics)instance, paramInt, paramBuilder);
    return this;
  }
  
  /**
   * The four add overloads differ by whether an index is given and whether a record or a builder
   * is passed; each reaches the message through its own access$ helper, from 5400 up to 5700.
   */
  public final Analytics$AsyncReprojectionAnalytics$Builder addVsyncStatus(Analytics$AsyncReprojectionAnalytics$VsyncStatus paramVsyncStatus)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5400((Analytics$AsyncReprojectionAnalytics)instance, paramVsyncStatus);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder addVsyncStatus(int paramInt, Analytics$AsyncReprojectionAnalytics$VsyncStatus paramVsyncStatus)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5500((Analytics$AsyncReprojectionAnalytics)instance, paramInt, paramVsyncStatus);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder addVsyncStatus(Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5600((Analytics$AsyncReprojectionAnalytics)instance, paramBuilder);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder addVsyncStatus(int paramInt, Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics.access$5700((Analytics$AsyncReprojectionAnalytics)instance, paramInt, paramBuilder);
    return this;
  }
  
  /**
   * Bulk add, clear and remove call instance methods on the message directly rather than through
   * access$ helpers, but they still need copyOnWrite first.
   */
  public final Analytics$AsyncReprojectionAnalytics$Builder addAllVsyncStatus(Iterable<? extends Analytics$AsyncReprojectionAnalytics$VsyncStatus> paramIterable)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).addAllVsyncStatus(paramIterable);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder clearVsyncStatus()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).clearVsyncStatus();
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$Builder removeVsyncStatus(int paramInt)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics)instance).removeVsyncStatus(paramInt);
    return this;
  }
}
