package com.google.vr.sdk.proto;

import unnamed.cso;

/**
 * Declares no setters of its own; starts from MissedVsync.DEFAULT_INSTANCE.
 */
public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder
  extends cso
  implements Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsyncOrBuilder
{
  Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder()
  {
    super(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.DEFAULT_INSTANCE);
  }
}
