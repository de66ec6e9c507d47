package com.google.vr.vrcore.common;

import android.content.Intent;
import android.os.IBinder;

import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.KeepAliveService;
import unnamed.LoggingClient;
import unnamed.SdkServiceBinder;
import unnamed.VrCoreSdkServiceStub;

/**
 * VrCore SDK service. Returns the SDK binder to bound clients.
 */
public class VrCoreSdkService extends KeepAliveService {

    private static final String TAG = VrCoreSdkService.class.getSimpleName();

    public VrCoreApplication application;

    // Helper structs/objects.
    public LoggingClient sdkHelper;

    // Stubs.
    private final VrCoreSdkServiceStub binder = new SdkServiceBinder(this);

    /** Called when the service is first created. */
    @Override
    public void onCreate() {
        super.onCreate();

        // The null checks keep any value assigned before onCreate.
        if (application == null) {
            application = VrCoreApplication.fromService(this);
        }
        if (sdkHelper == null) {
            sdkHelper = new LoggingClient(this);
        }

    }

    /** Called when the service is being destroyed. */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The superclass result is discarded; every client receives the same binder instance.
        super.onBind(intent);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
