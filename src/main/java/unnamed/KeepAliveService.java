/*
 * Service that keeps itself running while clients are bound and for ten seconds after the last
 * unbind. Each bind or rebind cancels a pending stop, counts the binding and starts the service.
 * Each unbind lowers the count and, once it reaches zero, posts StopServiceTask, which calls
 * stopSelf.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private final Runnable stopTask = new StopServiceTask(this);
    private int bindCount;
    private Handler handler;
    private long stopDelayMillis;

    public KeepAliveService() {
        this.getClass().getSimpleName();
        this.stopDelayMillis = 10000;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        keepAlive();
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        keepAlive();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        --this.bindCount;
        if (this.bindCount <= 0) {
            this.handler.postDelayed(this.stopTask, this.stopDelayMillis);
        }
        return true;
    }

    private final void keepAlive() {
        this.handler.removeCallbacks(this.stopTask);
        ++this.bindCount;
        // Starting the service puts it in the started state, so it keeps running after all clients
        // unbind, until stopSelf runs.
        this.startService(new Intent(this, this.getClass()));
    }
}
