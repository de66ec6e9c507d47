/*
 * Acts as the service connection and listener for the screen capture service, and forwards a
 * surface bundle to it. setSurface stores a copy and tries sendSurface. When that fails,
 * surfacePending makes onCaptureReady resend the bundle once capture is available. Capture ready,
 * paused and ended events go to the RecorderCallbacks, which is cast to RecorderCaptureCallbacks
 * so work can be posted on the recorder service's handler. A dead binding or a disconnect unbinds
 * and reports capture failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.capture.record.RecorderService;

public final class CaptureClient extends CaptureListenerStub implements ServiceConnection {
    public final Context context;
    private final ComponentName componentName;
    /**
     * Set when a surface could not be delivered, so that onCaptureReady sends it again.
     */
    private boolean surfacePending;
    /**
     * True between onCaptureReady and onCapturePaused; a non-null surface is sent only while this
     * holds.
     */
    private boolean captureAvailable;
    private final RecorderCallbacks callbacks;
    /**
     * Copy of the last bundle given to setSurface; null asks the service to clear the surface.
     */
    private Bundle pendingSurface;
    private CaptureService service;
    /**
     * disconnect only unbinds while this is true, and then clears it.
     */
    public boolean bound;

    public CaptureClient(Context context, RecorderCallbacks callbacks) {
        componentName = new ComponentName(this.context = context, RecorderService.class);
        this.callbacks = callbacks;
    }

    /**
     * Removes the listener if a service is attached, then unbinds and drops the service. When not
     * bound it does nothing, so a second call after onBindingDied or onServiceDisconnected has no
     * effect.
     */
    public final void disconnect() {
        Log.i("CaptureClient", ".disconnect");
        if (bound) {
            if (service != null) {
                try {
                    service.removeListener(this);
                } catch (RemoteException remoteException) {
                    Log.e("CaptureClient", "Unable to remove listener from screen capture service: ", remoteException);
                }
            }
            context.unbindService(this);
            bound = false;
            service = null;
        }
    }

    /**
     * Returns true only when the bundle reached the service. A null bundle is sent even while
     * capture is unavailable, so clearing is never delayed; a non-null one waits for
     * captureAvailable. Example: setSurface(bundle) before onCaptureReady returns false here, so
     * surfacePending is set.
     */
    private final boolean sendSurface() {
        if (service == null) {
            Log.i("CaptureClient", ".setSurface pending, VrScreenCaptureService is not connected.");
            return false;
        }
        if (pendingSurface == null || captureAvailable) {
            try {
                service.setSurface(501, pendingSurface);
                return true;
            } catch (RemoteException remoteException) {
                Log.e("CaptureClient", "Unable to send surface to screen capture service: ", remoteException);
                return false;
            }
        }
        Log.i("CaptureClient", ".setSurface pending, waiting for onCaptureAvailable.");
        return false;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        Log.w("CaptureClient", ".onBindingDied");
        disconnect();
        callbacks.onCaptureFailed();
    }

    /**
     * Marks capture available and resends a queued surface, clearing the pending flag whether or
     * not that resend succeeds. It then cancels the watchdog and posts CaptureAvailableRunnable to
     * the recorder's handler.
     */
    @Override
    public final synchronized void onCaptureReady() {
        Log.i("CaptureClient", ".onCaptureAvailable");
        captureAvailable = true;
        if (surfacePending) {
            sendSurface();
            surfacePending = false;
        }
        final RecorderCaptureCallbacks captureCallbacks = (RecorderCaptureCallbacks) callbacks;
        captureCallbacks.service.screenEvents.stopWatchdog();
        captureCallbacks.service.handler.post(new CaptureAvailableRunnable(captureCallbacks));
    }

    /**
     * Marks capture unavailable so later non-null surfaces are queued, then posts
     * CaptureUnavailableRunnable to decide whether recording stops.
     */
    @Override
    public final synchronized void onCapturePaused() {
        Log.i("CaptureClient", ".onCaptureUnavailable");
        captureAvailable = false;
        final RecorderCaptureCallbacks captureCallbacks = (RecorderCaptureCallbacks) callbacks;
        captureCallbacks.service.handler.post(new CaptureUnavailableRunnable(captureCallbacks));
    }

    /**
     * Uses the in-process interface when the binder is local and otherwise wraps the binder in a
     * proxy. It then registers this object as a listener under the recorder component name; if
     * registration fails, it disconnects.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        CaptureService screenCaptureService;
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
            if (queryLocalInterface instanceof CaptureService) {
                screenCaptureService = (CaptureService) queryLocalInterface;
            } else {
                screenCaptureService = new CaptureServiceProxy(iBinder);
            }
        } else {
            screenCaptureService = null;
        }
        this.service = screenCaptureService;
        try {
            screenCaptureService.addListener(this, this.componentName);
            return;
        } catch (RemoteException remoteException ) {
            Log.e("CaptureClient", "Unable to add listener to screen capture service: ", remoteException);
            disconnect();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.w("CaptureClient", ".onServiceDisconnected");
        disconnect();
        callbacks.onCaptureFailed();
    }


    @Override
    public final void onCaptureStatus(long clientId, int captureType) {
        Log.i("CaptureClient", new StringBuilder(46).append(".onSetSurface ").append(clientId).append(" ").append(captureType).toString());
        // Only a status from a client id other than the 501 that sendSurface uses, with capture
        // type 0, ends the capture.
        if (clientId != 501 && captureType == 0) {
            callbacks.onCaptureEnded();
        }
    }

    @Override
    public final void onCaptureEnded() {
        Log.i("CaptureClient", ".onTerminateCapture");
        callbacks.onCaptureEnded();
    }

    /**
     * Clones the bundle so that adding or removing keys in the caller's bundle afterwards does not
     * change the queued copy. It then sends the copy or marks it pending.
     */
    public final synchronized void setSurface(Bundle bundle) {
        if (bundle != null) {
            pendingSurface = (Bundle) bundle.clone();
        } else {
            pendingSurface = null;
        }
        if (!sendSurface()) {
            surfacePending = true;
        }
    }
}
