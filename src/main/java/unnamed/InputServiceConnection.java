/*
 * Moves the binding callbacks of the input service onto the client's own handler, so connect and
 * disconnect handling run in order with other work posted there.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.vr.internal.lullaby.keyboard.InputClient;

/**
 * ServiceConnection that forwards connect and disconnect callbacks of the bound
 * service to the client's handler.
 */
public final class InputServiceConnection implements ServiceConnection {
    final InputClient client;

    public InputServiceConnection(InputClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder travels inside the runnable because this callback returns before the client
        // handles it.
        this.client.handler.post(new ServiceBinderRunnable(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnect is posted as well, so it cannot run ahead of an earlier connect that is
        // already queued on that handler.
        this.client.handler.post(new ServiceDisconnectRunnable(this));
    }

}
