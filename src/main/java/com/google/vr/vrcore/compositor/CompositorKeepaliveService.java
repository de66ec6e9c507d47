/*
 * Bound service that logs each bind and unbind by the system and hands back an empty Binder, so
 * the binding itself is its only effect.
 */
package com.google.vr.vrcore.compositor;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class CompositorKeepaliveService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        Log.i("CompositorKeepaliveService", "VR Compositor bound by the system.");
        // A plain Binder exposes no methods, so a bound client gains only the open connection.
        return new Binder();
    }
    @Override
    public final boolean onUnbind(Intent intent) {
        Log.i("CompositorKeepaliveService", "VR Compositor unbound by the system.");
        return super.onUnbind(intent);
    }

}
