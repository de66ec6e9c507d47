/*
 * Notification listener that, while the system keeps it bound, feeds notifications to two
 * consumers: a NotificationForwarder aimed at SysUiNotificationService, and an OverlayController
 * that draws them. Binding is tracked together with the app's BoundServiceManager. onCreate
 * registers a shared RebindRequester for COMPONENT, onListenerConnected uses markBound to choose
 * BOUND or UNBINDING, and onUnbind moves the component into deferredUnbind and calls
 * updateBindings. bindState gates the forwarder, which is started only in BOUND and stopped only
 * from BOUND. The renderer's shown flag gates overlay work, which is posted to the main looper as
 * tasks.
 */
package com.google.vr.vrcore.notification;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.modules.sysui.notification.SysUiNotificationService;

import unnamed.AppInfoClient;
import unnamed.BoundServiceManager;
import unnamed.NotificationForwarder;
import unnamed.NotificationPostedTask;
import unnamed.NotificationRemovedTask;
import unnamed.NotificationState;
import unnamed.NotificationViewFactory;
import unnamed.OverlayController;
import unnamed.RebindRequester;
import unnamed.ServiceInstance;

@TargetApi(24)
public class VrNotificationService extends NotificationListenerService implements ServiceInstance {
    /**
     * One RebindRequester is shared by every instance. register stores it under COMPONENT, so
     * repeated registrations replace the entry with the same object.
     */
    private static final RebindRequester listener;
    public static final ComponentName COMPONENT = new ComponentName("com.google.vr.vrcore", "com.google.vr.vrcore.notification.VrNotificationService");
    public static final String TAG = VrNotificationService.class.getSimpleName();
    private BoundServiceManager connectionManager;
    private AppInfoClient eventLogger;
    private Handler mainHandler;
    /**
     * Starts as UNBOUND, becomes BOUND or UNBINDING in onListenerConnected, and returns to UNBOUND
     * at the end of onUnbind.
     */
    private int bindState = NotificationState.UNBOUND;
    public OverlayController renderer;
    /** Mirrors the notifications to the system UI's notification service while bound in VR. */
    public NotificationForwarder forwarder;

    static {
        // Unlike in NativeLibraryLoader, a load failure is not caught here and propagates from
        // class initialization.
        System.loadLibrary("vrcore_native");
        listener = new RebindRequester();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        this.renderer = new NotificationViewFactory(applicationContext, applicationContext);
        this.forwarder = new NotificationForwarder(this, new Intent(this, SysUiNotificationService.class));
        VrCoreApplication application = VrCoreApplication.fromService(this);
        this.eventLogger = application.componentRegistry;
        this.connectionManager = application.sharedState;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Runs on every creation, so the manager holds the rebinder before the system connects the
        // listener.
        register(this.connectionManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void unbind() {
        Log.i(TAG, "Requesting unbind");
        try {
            // requestUnbind is the API 24 call covered by @TargetApi. A RuntimeException wrapping
            // a RemoteException or a SecurityException is logged and swallowed, and any other is
            // rethrown.
            requestUnbind();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof RemoteException) {
                Log.w(TAG, "Received a remote exception in requestUnbind: ", e);
            } else if (e.getCause() instanceof SecurityException) {
                Log.w(TAG, "Received a security exception in requestUnbind: ", e);
            } else {
                throw e;
            }
        }
    }

    public static void register(BoundServiceManager boundServiceManager) {
        ComponentName componentName = COMPONENT;
        RebindRequester rebindRequester = listener;
        synchronized (boundServiceManager.lock) {
            boundServiceManager.rebinders.put(componentName, rebindRequester);
        }
    }

    @Override
    public void onListenerConnected() {
        // A true result from markBound selects UNBINDING, which the log below reports as not being
        // in VR mode. Nothing is started in that state, yet onUnbind still does its bookkeeping
        // because the state is not UNBOUND.
        if (this.connectionManager.markBound(COMPONENT, this)) {
            this.bindState = NotificationState.UNBINDING;
        } else {
            this.bindState = NotificationState.BOUND;
        }
        Log.i(TAG, "onListenerConnected");
        if (this.bindState == NotificationState.UNBINDING) {
            Log.i(TAG, "Not in VR mode, immediately unbinding.");
        }
        if (this.bindState == NotificationState.BOUND) {
            this.forwarder.onStart();
            // The overlay opens in the current configuration's orientation, and later changes
            // arrive through onConfigurationChanged.
            this.renderer.show(getResources().getConfiguration().orientation);
            try {
                // A SecurityException or any other failure of the hint request is only logged; the
                // listener stays connected and the overlay stays shown.
                requestListenerHints(2);
            } catch (SecurityException e) {
                String exceptionString = String.valueOf(e);
                Log.e(TAG, new StringBuilder(String.valueOf(exceptionString).length() + 48).append("Cannot request to disable notification effects: ").append(exceptionString).toString());
            } catch (Exception e) {
                String exceptionString = String.valueOf(e);
                Log.e(TAG, new StringBuilder(String.valueOf(exceptionString).length() + 22).append("Unexpected exception: ").append(exceptionString).toString());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = super.onBind(intent);
        Log.i(TAG, "onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        // hide runs in every state, while forwarder.onStop pairs with the onStart that only BOUND
        // performed.
        this.renderer.hide();
        if (this.bindState == NotificationState.BOUND) {
            this.forwarder.onStop();
        }
        // An UNBOUND instance skips the manager bookkeeping, so a repeated onUnbind does not reach
        // the consistency checks below.
        if (this.bindState != NotificationState.UNBOUND) {
            BoundServiceManager manager = this.connectionManager;
            ComponentName componentName = COMPONENT;
            synchronized (manager.lock) {
                // A component still listed as connecting, or already deferred, is an inconsistent
                // state and aborts the unbind with IllegalStateException.
                if (manager.connecting.contains(componentName) || manager.deferredUnbind.contains(componentName)) {
                    String componentNameString = String.valueOf(componentName);
                    throw new IllegalStateException(new StringBuilder(String.valueOf(componentNameString).length() + 56).append("Trying to unbind service ").append(componentNameString).append(" that isn't bound or unbinding.").toString());
                }
                // Exactly one of the unbinding and bound maps must hold the service.
                if (manager.disconnecting.remove(componentName) == manager.connected.remove(componentName)) {
                    String componentNameString = String.valueOf(componentName);
                    throw new IllegalStateException(new StringBuilder(String.valueOf(componentNameString).length() + 51).append("Unbound service ").append(componentNameString).append(" must be either unbinding or bound.").toString());
                }
                // serviceInstances must hold this component. Removing it drops the instance the
                // manager was keeping.
                if (manager.serviceInstances.remove(componentName) == null) {
                    String componentNameString = String.valueOf(componentName);
                    throw new IllegalStateException(new StringBuilder(String.valueOf(componentNameString).length() + 29).append("No instance for live service ").append(componentNameString).toString());
                }
                // The component is added to deferredUnbind last, only after all three checks have
                // passed and the other entries have been removed.
                manager.deferredUnbind.add(componentName);
            }
            // Runs outside the lock, after the component has been moved to deferredUnbind.
            manager.updateBindings();
        }
        // Reset in every state, after the bookkeeping and before the framework's own onUnbind
        // result is returned.
        this.bindState = NotificationState.UNBOUND;
        return super.onUnbind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        // Forwarding and overlay rendering are decided independently, so a notification can go to
        // the forwarder only, the overlay only, both or neither.
        if (this.bindState == NotificationState.BOUND) {
            RankingMap rankingMap = getCurrentRanking();
            if (isImportantNotification(statusBarNotification, rankingMap)) {
                this.forwarder.onNotificationPosted(statusBarNotification, rankingMap);
            }
        }
        boolean passesFilter;
        boolean shouldLog = true;
        // The overlay path applies the same rule as isImportantNotification, written out with an
        // error log for each rejection.
        if (this.renderer.shown) {
            if (statusBarNotification.getNotification() == null) {
                Log.e(TAG, "Error: no notification posted");
                passesFilter = false;
            } else if ("com.google.vr.vrcore".equals(statusBarNotification.getPackageName())) {
                passesFilter = true;
            } else {
                RankingMap currentRanking = getCurrentRanking();
                if (currentRanking != null) {
                    Ranking ranking = new Ranking();
                    // getRanking fills the Ranking object and returns false when the map does not
                    // know the key.
                    if (currentRanking.getRanking(statusBarNotification.getKey(), ranking)) {
                        boolean matchesInterruptionFilter = ranking.matchesInterruptionFilter();
                        new StringBuilder(51).append("Notification matches the interruption filter? ").append(matchesInterruptionFilter);
                        passesFilter = ranking.matchesInterruptionFilter();
                    } else {
                        String notificationKey = String.valueOf(statusBarNotification.getKey());
                        Log.e(TAG, notificationKey.length() != 0 ? "Error: could not determine ranking for notification: ".concat(notificationKey) : new String("Error: could not determine ranking for notification: "));
                        passesFilter = false;
                    }
                } else {
                    Log.e(TAG, "Error: could not retrieve set of current notification rankings");
                    passesFilter = false;
                }
            }
            // Accepted notifications are rendered on the main looper and logged as event 7150.
            // Rejected ones set shouldLog to false, so, for example, a notification from another
            // package that does not match the interruption filter is neither shown nor logged.
            if (passesFilter) {
                this.mainHandler.post(new NotificationPostedTask(this, statusBarNotification));
            } else {
                shouldLog = passesFilter;
            }
            if (shouldLog) {
                this.eventLogger.logEvent(7150);
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        if (this.bindState == NotificationState.BOUND) {
            this.forwarder.onNotificationRemoved(statusBarNotification, getCurrentRanking());
        }
        // Removals reach the overlay without the ranking filter and are logged each time,
        // including for notifications the overlay never showed.
        if (this.renderer.shown) {
            this.mainHandler.post(new NotificationRemovedTask(this, statusBarNotification));
            this.eventLogger.logEvent(7151);
        }
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        // Ranking changes reach only the forwarder; the overlay reads rankings only when a
        // notification is posted.
        if (this.bindState == NotificationState.BOUND) {
            this.forwarder.onRankingUpdated(rankingMap);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Passes every configuration change to the renderer, whatever the bindState.
        this.renderer.handleConfigurationChange(configuration);
    }

    /**
     * The rule onNotificationPosted passes notifications on by, for other listeners: this package's
     * own always, others when their ranking matches the interruption filter, none without a
     * ranking.
     */
    public static boolean isImportantNotification(StatusBarNotification statusBarNotification, RankingMap rankingMap) {
        if (statusBarNotification.getNotification() == null) {
            return false;
        }
        if ("com.google.vr.vrcore".equals(statusBarNotification.getPackageName())) {
            return true;
        }
        Ranking ranking = new Ranking();
        // getRanking fills the Ranking. A null map or an unknown key gives false before the filter
        // is read.
        return rankingMap != null && rankingMap.getRanking(statusBarNotification.getKey(), ranking)
                && ranking.matchesInterruptionFilter();
    }

    public static void logPostedNotification(StatusBarNotification statusBarNotification) {
        // String.valueOf keeps a null key from throwing in concat.
        Log.i(TAG, "Notification posted: ".concat(String.valueOf(statusBarNotification.getKey())));
    }
}
