/*
 * Job-scheduler bridge for HeadTrackingService2. Starting a job runs the service's WorkDequeueTask
 * on the thread pool unless the service already has one. Stopping a job cancels that task and
 * drops the job parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

final class JobEngine extends JobServiceEngine implements QueueNode {
    final HeadTrackingService2 service;
    JobParameters params;
    final Object lock = new Object();

    public JobEngine(HeadTrackingService2 service) {
        super(service);
        this.service = service;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.params = jobParameters;
        if (this.service.delegate == null) {
            this.service.delegate = new WorkDequeueTask(this.service);
            this.service.delegate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // True tells the scheduler that the job keeps running after this call returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        WorkDequeueTask delegate = this.service.delegate;
        if (delegate != null) {
            // Passing false does not interrupt a task already running; it only marks the task
            // cancelled.
            delegate.cancel(false);
        }

        synchronized (this.lock) {
            this.params = null;
        }

        return true;
    }
}
