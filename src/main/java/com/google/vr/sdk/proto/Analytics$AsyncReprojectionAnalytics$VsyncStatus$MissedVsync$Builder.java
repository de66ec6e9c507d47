/*
 * Builder for the missed vsync message; it declares no accessors of its own and only starts from
 * the message's default instance through ProtoBuilder.
 */
package com.google.vr.sdk.proto;

import unnamed.ProtoBuilder;

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder
  extends ProtoBuilder
  implements Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsyncOrBuilder
{
  Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync$Builder()
  {
    super(Analytics$AsyncReprojectionAnalytics$VsyncStatus$MissedVsync.DEFAULT_INSTANCE);
  }
}
