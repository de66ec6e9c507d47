package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** JobSchedulerHolder is wrapper for {@link JobScheduler} and {@link JobInfo}. */
public final class JobSchedulerHolder {
  final ComponentName component;
  public final JobScheduler jobScheduler;
  public final JobInfo jobInfo;
  boolean initialized;
  int jobId;

  public JobSchedulerHolder(Context context, ComponentName component) {
    this.component = component;
    ensureJobId();
    // The job always uses ID 1000, the same value ensureJobId records. A zero override deadline
    // makes the job due as soon as it is scheduled.
    this.jobInfo = new JobInfo.Builder(1000, this.component).setOverrideDeadline(0).build();
    this.jobScheduler =
        (JobScheduler) context.getApplicationContext().getSystemService("jobscheduler");
  }

  /**
   * Records the job ID on the first call; later calls check that it still matches the recorded
   * one.
   */
  public final void ensureJobId() {
    if (!initialized) {
      initialized = true;
      jobId = 1000;
    } else if (jobId != 1000) {
      throw new IllegalArgumentException(
          "Given job ID 1000 is different than previous " + jobId);
    }
  }
}
