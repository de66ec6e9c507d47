/*
 * Expects an update request to become a single pending job aimed at the update service. A second
 * request must replace the first instead of adding a job, because both use the same job id. The
 * job is due at once, and the service must return a binder so the scheduler can run it.
 */
package com.google.vr.vrcore.phenotype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeUpdateServiceTest {
    @Test
    public void anUpdateIsQueuedAsOneDueJobForTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // A repeated enqueue reuses job id 1000, so the scheduler keeps one pending job, not two.
        PhenotypeUpdateService.enqueueUpdate(app);
        PhenotypeUpdateService.enqueueUpdate(app);

        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(1000, jobs.get(0).getId());
        assertEquals(new ComponentName(app, PhenotypeUpdateService.class), jobs.get(0).getService());
        // A maximum execution delay of 0 means the job is expected to carry no override deadline.
        assertEquals(0, jobs.get(0).getMaxExecutionDelayMillis());

        // The scheduler binds the service to run the job.
        assertNotNull(Robolectric.buildService(PhenotypeUpdateService.class,
                new Intent(app, PhenotypeUpdateService.class)).create().get().onBind(new Intent()));
    }
}
