/*
 * A ServiceConnection whose connect and disconnect callbacks do nothing, so a bind can be made
 * without handling the returned binder or its loss.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * {@link ServiceConnection} that does nothing.
 */
public final class EmptyServiceConnection implements ServiceConnection {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {}
    @Override public void onServiceDisconnected(ComponentName name) {}
}
