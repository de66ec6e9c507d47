package unnamed;

import android.os.IBinder;

public final class ServiceBinderProvider implements ServiceConnectionHandle {
    @Override
    public final IBinder getBinder() {
        // Returns a new no-op listener on every call.
        return new NoOpNotificationListener();
    }

    @Override
    public final void markDisconnected() {
    }
}
