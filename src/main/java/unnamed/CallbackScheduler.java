/*
 * Keeps one shared scheduler that posts a record's timeout message to a main-thread Handler 2750
 * ms ahead, and can cancel or restart it. The pending field holds the current record. isCurrent
 * compares that record's referenced target with a caller's listener, and cancel, reschedule and
 * isActive call it while holding lock. Each posted message has what 0 and the record as obj, and
 * the DelayedMessageCallback given to the Handler handles it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackScheduler
{
    private static CallbackScheduler instance;
    final Object lock = new Object();
    /**
     * The Handler is bound to the main Looper, so queued timeouts run on the UI thread no matter
     * which thread calls reschedule or enqueue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new DelayedMessageCallback(this));
    SnackbarManager pending;

    private CallbackScheduler()
    {
    }

    public static CallbackScheduler getInstance()
    {
        if (instance == null) {
            instance = new CallbackScheduler();
        }
        return instance;
    }

    public final void cancel(Listener listener)
    {
        synchronized (lock)
        {
            // This only clears queued messages; pending itself keeps its value.
            if (isCurrent(listener)) {
                handler.removeCallbacksAndMessages(pending);
            }
            return;
        }
    }

    final boolean removeRequest(SnackbarManager record, int i)
    {
        boolean flag = false;
        if ((Listener)record.targetRef.get() != null)
        {
            handler.removeCallbacksAndMessages(record);
            flag = true;
        }
        return flag;
    }

    public final void reschedule(Listener listener)
    {
        synchronized (lock)
        {
            if (isCurrent(listener))
            {
                SnackbarManager record = pending;
                handler.removeCallbacksAndMessages(record);
                handler.sendMessageDelayed(Message.obtain(handler, 0, record), 2750L);
            }
            return;
        }
    }

    final boolean isCurrent(Listener listener)
    {
        boolean flag = (pending != null) && (listener != null) && (pending.targetRef.get() == listener);
        return flag;
    }

    public final boolean isActive(Listener listener)
    {
        synchronized (lock)
        {
            boolean flag = isCurrent(listener);
            return flag;
        }
    }

    final void enqueue(SnackbarManager record)
    {
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), 2750L);
    }
}
