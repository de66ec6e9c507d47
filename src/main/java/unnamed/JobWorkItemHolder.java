package unnamed;

import android.app.job.JobWorkItem;

/** Holds a JobWorkItem together with the JobEngine it came from. */
final class JobWorkItemHolder {
    /**
     * Both references are set once in the constructor and never change.
     */
    final JobEngine owner;
    final JobWorkItem workItem;

    public JobWorkItemHolder(JobEngine jobEngine, JobWorkItem workItem) {
        this.owner = jobEngine;
        this.workItem = workItem;
    }
}
