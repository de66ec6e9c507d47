/*
 * Runs as queued job work. enqueueUpdate schedules work for this service, and init builds a
 * PhenotypeSyncer from the Phenotype API instance and the package key, then calls sync.
 */
package com.google.vr.vrcore.phenotype;

import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import unnamed.Checks;
import unnamed.HeadTrackingService2;
import unnamed.JobSchedulerHolder;
import unnamed.PhenotypeApi;
import unnamed.PhenotypeSyncer;
import unnamed.VrCoreUtils2;

public class PhenotypeUpdateService extends HeadTrackingService2 {
  @Override
  protected final void init() {
    Context context = getApplicationContext();
    PhenotypeSyncer syncer =
        new PhenotypeSyncer(PhenotypeApi.getInstance(context), VrCoreUtils2.getPackageKey(context));
    Checks.checkNotNull((Object) "");
    syncer.sync("", 3);
  }

  public static void enqueueUpdate(Context context) {
    Intent intent = new Intent(context, PhenotypeUpdateService.class);
    ComponentName componentName = new ComponentName(context, PhenotypeUpdateService.class);
    // The shared lock guards the static holder map, so each component gets one JobSchedulerHolder,
    // created on first use and reused after that. The job id is ensured before the intent is
    // enqueued as a work item.
    synchronized (HeadTrackingService2.lock) {
      JobSchedulerHolder holder = (JobSchedulerHolder) HeadTrackingService2.instances.get(componentName);
      if (holder == null) {
        holder = new JobSchedulerHolder(context, componentName);
        HeadTrackingService2.instances.put(componentName, holder);
      }
      holder.ensureJobId();
      holder.jobScheduler.enqueue(holder.jobInfo, new JobWorkItem(intent));
    }
  }
}
