package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import java.util.List;

/**
 * Service of the VR process that the main process binds as an IVrClientListenerService client.
 * Each VR component in a sent list becomes the foreground app, in order, on the main thread;
 * screen on/off arrive as onScreenOn/onScreenOff; the last unbind releases the resources.
 */
public abstract class BaseCompositorService extends Service {
    public VrComponentInfo foregroundApp;
    public boolean interactive;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VrClientListenerStub binder = new VrClientListenerStub(this);
    private BroadcastReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeComponents();
    }

    /** Reads the screen state and follows its changes; runs once however often it is called. */
    public final void initializeComponents() {
        if (this.screenReceiver != null) {
            return;
        }
        this.interactive = ((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive();
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean on = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
                if (on != BaseCompositorService.this.interactive) {
                    BaseCompositorService.this.interactive = on;
                    if (on) {
                        onScreenOn();
                    } else {
                        onScreenOff();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(this.screenReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                foregroundApp = null;
                releaseResources();
            }
        });
        return false;
    }

    @Override
    public void onDestroy() {
        if (this.screenReceiver != null) {
            unregisterReceiver(this.screenReceiver);
            this.screenReceiver = null;
        }
        super.onDestroy();
    }

    /** Called on a binder thread with the main process's latest VR components. */
    final void onClientList(final List list) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object item : list) {
                    if (item != null) {
                        foregroundApp = (VrComponentInfo) item;
                        onForegroundAppChanged(foregroundApp);
                    }
                }
            }
        });
    }

    public abstract void onForegroundAppChanged(VrComponentInfo app);

    public abstract void onScreenOn();

    public abstract void onScreenOff();

    public abstract void releaseResources();
}
