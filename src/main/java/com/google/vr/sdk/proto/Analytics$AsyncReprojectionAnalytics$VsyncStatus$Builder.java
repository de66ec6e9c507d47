/*
 * Mutable builder for a single vsync status message, which holds a nanosecond timestamp and three
 * nested records (new app frame, reused app frame and missed vsync), plus a status case query and
 * a status clear. Reads go straight to the wrapped instance. Each mutator calls copyOnWrite before
 * changing that instance and returns this for chaining. Each nested record has set, merge and
 * clear operations. Set, with either a record or a builder, goes through a static access$ helper
 * on the message, while merge and clear call the message's instance methods.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder
  extends ProtoBuilder
  implements Analytics$AsyncReprojectionAnalytics$VsyncStatusOrBuilder
{
  /**
   * Begins from the message's shared default instance; copyOnWrite in every mutator keeps that
   * shared instance from being edited in place.
   */
  Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder()
  {
    super(Analytics$AsyncReprojectionAnalytics$VsyncStatus.DEFAULT_INSTANCE);
  }
  
  /**
   * Returns the StatusCase value computed by the wrapped message; this is a read, so it does not
   * call copyOnWrite.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$StatusCase getStatusCase()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).getStatusCase();
  }
  
  /**
   * Clearing the status changes the instance just as a setter does, so copyOnWrite must run first
   * here too.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder clearStatus()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).clearStatus();
    return this;
  }
  
  public final boolean hasTimestampNanoseconds()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).hasTimestampNanoseconds();
  }
  
  public final long getTimestampNanoseconds()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).getTimestampNanoseconds();
  }
  
  /**
   * The long is passed to the message unchanged; this builder applies no range check to the
   * nanosecond value.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setTimestampNanoseconds(long paramLong)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).setTimestampNanoseconds(paramLong);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder clearTimestampNanoseconds()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).clearTimestampNanoseconds();
    return this;
  }
  
  public final boolean hasNewAppFrame()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).hasNewAppFrame();
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame getNewAppFrame()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).getNewAppFrame();
  }
  
  /**
   * Stores the given record through access$3400; the next overload passes the builder itself to
   * access$3500 rather than a built record.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame paramNewAppFrame)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$3400((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramNewAppFrame);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$3500((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramBuilder);
    return this;
  }
  
  /**
   * Merging is handed to the message's mergeNewAppFrame, which decides how the given record
   * combines with any that is already present.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder mergeNewAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame paramNewAppFrame)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).mergeNewAppFrame(paramNewAppFrame);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder clearNewAppFrame()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).clearNewAppFrame();
    return this;
  }
  
  public final boolean hasReusedAppFrame()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).hasReusedAppFrame();
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame getReusedAppFrame()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).getReusedAppFrame();
  }
  
  /**
   * Reused app frame follows the same pattern as new app frame, using access$3800 for a record and
   * access$3900 for a builder.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame paramReusedAppFrame)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$3800((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramReusedAppFrame);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$3900((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramBuilder);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder mergeReusedAppFrame(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame paramReusedAppFrame)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).mergeReusedAppFrame(paramReusedAppFrame);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder clearReusedAppFrame()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).clearReusedAppFrame();
    return this;
  }
  
  public final boolean hasMissedVsync()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).hasMissedVsync();
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync getMissedVsync()
  {
    return ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).getMissedVsync();
  }
  
  /**
   * Missed vsync follows the same pattern, using access$4200 for a record and access$4300 for a
   * builder.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync paramMissedVsync)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$4200((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramMissedVsync);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder setMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder paramBuilder)
  {
    copyOnWrite();
    Analytics$AsyncReprojectionAnalytics$VsyncStatus.access$4300((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance, paramBuilder);
    return this;
  }
  
  /**
   * As with the other nested records, the merge goes to the message's own mergeMissedVsync method
   * after copyOnWrite, not through an access$ helper.
   */
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder mergeMissedVsync(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync paramMissedVsync)
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).mergeMissedVsync(paramMissedVsync);
    return this;
  }
  
  public final Analytics$AsyncReprojectionAnalytics$VsyncStatus$Builder clearMissedVsync()
  {
    copyOnWrite();
    ((Analytics$AsyncReprojectionAnalytics$VsyncStatus)instance).clearMissedVsync();
    return this;
  }
}
