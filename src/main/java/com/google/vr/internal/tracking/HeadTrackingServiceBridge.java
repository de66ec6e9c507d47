/*
 * Connects an app to the head-tracking service in the com.google.vr.vrcore package through Android
 * service binding, and relays the connection results to an OtaCallback. bind, unbind, recenterNow
 * and the ServiceConnection callbacks must run on the main thread. requestBind, requestUnbind and
 * recenter post runnables to a main-looper Handler, so they can be called from any thread. On
 * connection, the service's state bytes and shared-memory details go to the callback, and any
 * tracker state queued while disconnected is applied. The bound flag and the service reference
 * together gate the remote calls made by the public methods, and every RemoteException is logged
 * rather than rethrown.
 */
package com.google.vr.internal.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import unnamed.HeadTrackingBindRunnable;
import unnamed.HeadTrackingUnbindRunnable;
import unnamed.HeadTrackingRecenterRunnable;
import unnamed.OtaCallback;
import unnamed.HeadTrackingServiceState;
import unnamed.HeadTrackingSharedMem;
import unnamed.HeadTrackingListenerStub;
import unnamed.HeadTrackingServiceProxy;
import unnamed.HeadTrackingServiceInterface;

public class HeadTrackingServiceBridge implements AutoCloseable, ServiceConnection {
    private static final String TAG = HeadTrackingServiceBridge.class.getSimpleName();
    private final Context appContext;
    private final Runnable bindRunnable = new HeadTrackingBindRunnable(this);
    /**
     * True from bind() until unbind(), whatever bindService returned. Remote calls need both this
     * flag and a non-null service.
     */
    private boolean bound;
    private final Runnable recenterRunnable = new HeadTrackingRecenterRunnable(this);
    public final OtaCallback nativeClient;
    private final Handler mainHandler;
    /**
     * Holds the latest tracker state given while disconnected, and a newer call overwrites it.
     * onServiceConnected or getSerializedTrackerState consumes it once, and unbind and
     * onServiceDisconnected drop it.
     */
    private byte[] queuedTrackerState;
    /**
     * Set by onServiceConnected and cleared by unbind and onServiceDisconnected.
     */
    private HeadTrackingServiceInterface service;
    private final Runnable unbindRunnable = new HeadTrackingUnbindRunnable(this);
    public static final int DEFAULT_MODE;
    private final HeadTrackingListenerStub listener;

    static {
        DEFAULT_MODE = 0;
    }

    public HeadTrackingServiceBridge(Context appContext, OtaCallback client) {
        // This listener stub is registered with the service on connection and unregistered in
        // unbind.
        this.listener = new HeadTrackingListenerStub(this);
        // The application context is used for both bindService and unbindService, so the same
        // context pairs the two calls.
        this.appContext = appContext.getApplicationContext();
        this.nativeClient = client;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public HeadTrackingServiceBridge(Context appContext, long nativeClientHandle) {
        // Wraps a raw native handle in the default client, whose callbacks stop reaching native
        // code once the handle is zero.
        this(appContext, new HeadTrackingServiceBridge$DefaultNativeClient(nativeClientHandle));
    }

    public final synchronized void bind() {
        checkMainThread();
        if (this.bound) {
            Log.w(TAG, "Service is already bound.");
            return;
        }
        Intent intent = new Intent("com.google.vr.vrcore.BIND_HEAD_TRACKING_SERVICE");
        intent.setPackage("com.google.vr.vrcore");
        // Flag 1 is Context.BIND_AUTO_CREATE. A false return is only logged, and bound is still
        // set below.
        if (!this.appContext.bindService(intent, this, 1)) {
            Log.w(TAG, "Bind failed. Service is not available.");
        }
        this.bound = true;
    }

    public synchronized void close() {
        // With the default native client this zeroes the handle, so later callbacks no longer
        // reach native code. The service binding itself is left unchanged.
        this.nativeClient.onStarted();
    }

    public final synchronized void recenterNow() {
        checkMainThread();
        if (!this.bound || this.service == null) {
            Log.w(TAG, "Can't recenter before service is connected.");
            return;
        }
        try {
            this.service.resetTracking();
        } catch (RemoteException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(exceptionString.length() + 20).append("Failed to recenter: ").append(exceptionString).toString());
        }
    }

    public final synchronized void unbind() {
        checkMainThread();
        if (this.bound) {
            // The client is notified before the listener and the binding are torn down.
            this.nativeClient.onFinished();
            if (this.service != null) {
                try {
                    this.service.unregisterListener(this.listener);
                } catch (RemoteException e) {
                    Log.e(TAG, "Failed to unregister HeadTrackingListener");
                }
                this.service = null;
            }
            // Runs whenever bound is set, even if onServiceConnected never ran.
            this.appContext.unbindService(this);
            this.bound = false;
            this.queuedTrackerState = null;
            return;
        }
        Log.w(TAG, "Service is already unbound.");
    }

    /**
     * Compares loopers, so a background thread with no looper also fails the check.
     */
    private static final void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("This should be running on the main thread.");
        }
    }

    public synchronized byte[] getSerializedTrackerState() {
        byte[] trackerState = null;
        // Java allows a thread to re-enter a monitor it already holds, so this block adds no
        // further locking.
        synchronized (this) {
            if (this.bound && this.service != null) {
                try {
                    trackerState = this.service.getSerializedTrackerState();
                } catch (RemoteException e) {
                    String exceptionString = String.valueOf(e);
                    Log.e(TAG, new StringBuilder(exceptionString.length() + 37).append("Failed to getSerializedTrackerState: ").append(exceptionString).toString());
                }
            } else if (this.queuedTrackerState != null) {
                Log.i(TAG, "Returning queuedSerializedTrackerState.");
                trackerState = this.queuedTrackerState;
                this.queuedTrackerState = null;
            } else {
                Log.e(TAG, "Can't getSerializedTrackerState before service is connected.");
            }
        }
        return trackerState;
    }

    /**
     * resolveService returns null when no installed service in that package handles the action, so
     * this checks availability without binding.
     */
    public static boolean isServiceAvailable(Context context) {
        Intent intent = new Intent("com.google.vr.vrcore.BIND_HEAD_TRACKING_SERVICE");
        intent.setPackage("com.google.vr.vrcore");
        return context.getPackageManager().resolveService(intent, 0) != null;
    }

    public final synchronized void onServiceConnected(ComponentName componentName, IBinder binder) {
        checkMainThread();
        HeadTrackingServiceInterface iin = null;
        if (binder != null) {
            // queryLocalInterface returns the service object directly when it lives in this
            // process. Otherwise the binder is wrapped in a proxy for cross-process calls.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.vr.vrcore.tracking.api.IHeadTrackingService");
            if (queryLocalInterface instanceof HeadTrackingServiceInterface) {
                iin = (HeadTrackingServiceInterface) queryLocalInterface;
            } else {
                iin = new HeadTrackingServiceProxy(binder);
            }
        }
        this.service = iin;
        HeadTrackingSharedMem smem = new HeadTrackingSharedMem();
        HeadTrackingServiceState serviceState = new HeadTrackingServiceState();
        boolean retrievedMemory;
        try {
            if (!this.service.linkListener(this.listener)) {
                Log.e(TAG, "Failed to register HeadTrackingListener");
            }
            // fetchConnectInfo fills smem and serviceState. A RemoteException here or from
            // linkListener undoes the connection through unbind().
            retrievedMemory = this.service.fetchConnectInfo(smem, serviceState);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get shared memory:", e);
            unbind();
            return;
        }
        if (retrievedMemory) {
            // The service state bytes reach the client before the shared-memory details chosen
            // below.
            this.nativeClient.onDataReceived(serviceState.getData());
            // Type 1 is ashmem with a file descriptor, type 2 a hardware buffer.
            switch (smem.type) {
                case 1:
                    this.nativeClient.onProgressDetail(smem.sharedMemSize, smem.sharedMemFd.getFd());
                    break;
                case 2:
                    this.nativeClient.onProgress(smem.sharedMemSize);
                    break;
                default:
                    Log.e(TAG, "Invalid shared memory type.");
                    break;
            }
        } else {
            Log.e(TAG, "getSharedMemory returned false - VrCore failed to allocate shared memory.");
        }
        // Now that service is set, the guard in applyTrackerState passes. The queued state is then
        // cleared so it is not applied twice.
        if (this.queuedTrackerState != null) {
            applyTrackerState(this.queuedTrackerState);
            this.queuedTrackerState = null;
        }
        try {
            // If this cleanup call fails, the method returns early: smem is not reset and the
            // client's onCancelled is not called.
            this.service.unregisterSession(smem.uuid);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to cleanup shared memory:", e);
            return;
        }
        smem.reset();
        Log.i(TAG, "Successfully bound service, initialized and registered listener.");
        // This is the last step, reached only after the memory details and queued state are in
        // place. With the default client it calls nativeOnServiceConnected.
        this.nativeClient.onCancelled();
    }

    public final synchronized void onServiceDisconnected(ComponentName componentName) {
        checkMainThread();
        // bound stays true, so remote calls log and return until a new onServiceConnected sets
        // service again, while unbind() still releases the binding.
        this.service = null;
        this.queuedTrackerState = null;
        this.nativeClient.onFinished();
    }

    public void recenter() {
        // The runnable runs later on the main thread, not on the caller's thread.
        this.mainHandler.post(this.recenterRunnable);
    }

    public void requestBind() {
        this.mainHandler.post(this.bindRunnable);
    }

    public void requestUnbind() {
        this.mainHandler.post(this.unbindRunnable);
    }

    /**
     * Returns null when disconnected or when the remote call fails. This method is neither
     * synchronized nor limited to the main thread.
     */
    public byte[] sendArCoreShimRequest(byte[] request) {
        byte[] response = null;
        if (!this.bound || this.service == null) {
            Log.e(TAG, "Can't set the active start space before service is connected.");
        } else {
            try {
                response = this.service.sendArCoreShimRequest(request);
            } catch (RemoteException e) {
                String exceptionString = String.valueOf(e);
                Log.e(TAG, new StringBuilder(exceptionString.length() + 33).append("Failed to sendArCoreShimRequest: ").append(exceptionString).toString());
            }
        }
        return response;
    }

    public void setActiveStartSpace(int space) {
        if (!this.bound || this.service == null) {
            Log.e(TAG, "Can't set the active start space before service is connected.");
            return;
        }
        try {
            this.service.setActiveStartSpace(space);
        } catch (RemoteException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(exceptionString.length() + 31).append("Failed to setActiveStartSpace: ").append(exceptionString).toString());
        }
    }

    /**
     * Applies the state at once when connected. Otherwise it keeps only this state, replacing any
     * earlier queued one, for onServiceConnected to apply.
     */
    public synchronized void setSerializedTrackerState(byte[] state) {
        if (!this.bound || this.service == null) {
            this.queuedTrackerState = state;
            Log.i(TAG, "Queueing tracker state to be set later.");
        } else {
            applyTrackerState(state);
        }
    }

    public void setVrSmoothingEnabled(boolean enabled) {
        if (!this.bound || this.service == null) {
            Log.e(TAG, "Can't set the vr smoothing before service is connected.");
            return;
        }
        try {
            this.service.setFlag(enabled);
        } catch (RemoteException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(exceptionString.length() + 33).append("Failed to setVrSmoothingEnabled: ").append(exceptionString).toString());
        }
    }

    public void setupRoom(byte[] serializedRoomSetup) {
        if (!this.bound || this.service == null) {
            Log.e(TAG, "Can't set serialized room setup before service is connected.");
            return;
        }
        try {
            this.service.setupRoom(serializedRoomSetup);
        } catch (RemoteException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(exceptionString.length() + 21).append("Failed to setupRoom: ").append(exceptionString).toString());
        }
    }

    /**
     * Shared by setSerializedTrackerState and onServiceConnected. It repeats their connection
     * check, and a remote failure is only logged.
     */
    private final void applyTrackerState(byte[] trackerState) {
        if (!this.bound || this.service == null) {
            Log.e(TAG, "Can't set serialized tracker state before service is connected.");
            return;
        }
        try {
            this.service.setSerializedTrackerState(trackerState);
        } catch (RemoteException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(exceptionString.length() + 37).append("Failed to setSerializedTrackerState: ").append(exceptionString).toString());
        }
    }
}
