/*
 * Background task that drains queued job work items. Each item is dequeued under the engine lock,
 * handed to the queue's init, and then marked complete under the lock again. It returns once the
 * job parameters are gone or no work remains.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import java.util.ArrayList;

final class WorkDequeueTask extends AsyncTask<Void, Void, Void> {
    final HeadTrackingService2 queue;

    public WorkDequeueTask(HeadTrackingService2 queue) {
        this.queue = queue;
    }

    @Override
    protected final void onPostExecute(Void result) {
    }

    @Override
    protected final void onCancelled(Void result) {
    }

    @Override // android.os.AsyncTask
    protected final Void doInBackground(Void... voids) {
        HeadTrackingService2 service;
        while (true) {
            service = this.queue;
            QueueNode impl = service.impl;
            if (impl == null) {
                break;
            }
            JobEngine engine = (JobEngine) impl;
            JobWorkItem item;
            synchronized (engine.lock) {
                JobParameters params = engine.params;
                // Null params are treated like an empty queue.
                item = params != null ? params.dequeueWork() : null;
            }
            if (item == null) {
                return null;
            }
            // The extras class loader is set before use so that Parcelable extras of the service's
            // own classes can be unmarshalled.
            item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
            JobWorkItemHolder holder = new JobWorkItemHolder(engine, item);
            HeadTrackingService2 handler = this.queue;
            holder.workItem.getIntent();
            handler.init();
            synchronized (holder.owner.lock) {
                JobParameters params = holder.owner.params;
                // Completion is skipped if params were cleared while the item was being processed.
                if (params != null) {
                    params.completeWork(holder.workItem);
                }
            }
        }
        ArrayList listeners = service.listeners;
        throw null;
    }
}
