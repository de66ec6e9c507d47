/*
 * VR payments API object that ties the Java side to a NativeVrPayments instance. create() builds
 * the activity delegate and an HtmlLinkHandler, and the constructor parks the new instance in
 * pendingInstance. VrPaymentsInitializer later takes that instance and sets nativeVrPayments and
 * entityStore. The asset calls queue tasks on the native task queue instead of calling native code
 * directly. registerCallback arms an OrientationExitListener exit flow.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.vrcore.payments.NativeVrPayments;
import com.google.vr.vrcore.payments.VrPaymentsActivityDelegateImpl;

import java.util.Map;

public final class VrPaymentsApiImpl extends VrPaymentsApiStub {

    /**
     * Holds the most recently constructed instance until VrPaymentsInitializer takes it over and
     * sets the field back to null.
     */
    static VrPaymentsApiImpl pendingInstance;

    NativeDispatcher entityStore;

    NativeVrPayments nativeVrPayments;

    private final Context appContext;

    private final ActivityDelegate activityDelegate;

    final HtmlLinkHandler thermalHtmlHandler;

    final Map options;

    private final VrPaymentsCallback callback;

    static {
        // The native library is loaded unless the ROBOLECTRIC system property is set.
        if (System.getProperty("ROBOLECTRIC") == null) {
            System.loadLibrary("vrcore_native");
        }
    }

    public static VrPaymentsApiImpl create(SharedApplicationContext applicationContext,
                                           ActivityDelegateAdapter activityDelegateAdapter,
                                           VrPaymentsCallback callback,
                                           Map options) {
        // This compares references, so only the Boolean.TRUE instance disables handling; a missing
        // key or any other value keeps it on. When handling is off, HtmlLinkHandler keeps no
        // context.
        final boolean enableHtmlHandling =
                options.get("disableFallbackHtmlLinkHandling") != Boolean.TRUE;

        HtmlLinkHandler thermalHtmlLinkHandler = new HtmlLinkHandler(
                applicationContext, enableHtmlHandling);

        return new VrPaymentsApiImpl(
                applicationContext,
                activityDelegateAdapter,
                callback,
                thermalHtmlLinkHandler,
                options);
    }

    private VrPaymentsApiImpl(SharedApplicationContext applicationContext,
                              ActivityDelegateAdapter activityDelegateAdapter,
                              VrPaymentsCallback callback,
                              HtmlLinkHandler thermalHtmlLinkHandler,
                              Map options) {
        this.appContext = applicationContext.getApplicationContext();
        this.callback = callback;
        activityDelegate = new VrPaymentsActivityDelegateImpl(
                applicationContext,
                activityDelegateAdapter,
                thermalHtmlLinkHandler);
        this.thermalHtmlHandler = thermalHtmlLinkHandler;
        this.options = options;
        // A later construction overwrites an instance that has not been taken yet.
        pendingInstance = this;
    }

    @Override
    public final ActivityDelegate getActivityDelegate() {
        return activityDelegate;
    }

    @Override
    public final NativeEntity2 getService(String entityId) {
        // nativeVrPayments is set only by VrPaymentsInitializer, so this and the other
        // native-backed calls require it to have run first.
        return new NativeEntityStub2(NativeEntity.create(new Registry(nativeVrPayments.nativeHandle), entityId));
    }

    @Override
    public final IObjectWrapper getCallback() {
        return ObjectWrapper.wrap(nativeVrPayments);
    }

    @Override
    public final void copyAssets(String assetName, IObjectWrapper objectWrapper) {
        // The wrapper must hold a Map. The "context" and "pathPrefix" entries may be missing, and
        // the task then carries nulls.
        Map params = (Map) ObjectWrapper.unwrap(objectWrapper);
        NativeVrPayments payments = nativeVrPayments;
        Context context = (Context) params.get("context");
        String targetPath = (String) params.get("pathPrefix");
        payments.taskQueue.add(new AssetCopyWithContextTask(
                payments,
                assetName,
                context,
                targetPath));
    }

    @Override
    public final void unregister(String assetName) {
        NativeVrPayments payments = nativeVrPayments;
        // The task runs AssetUtils.nativeLoadTextureAtlas with this name when the queue is
        // drained.
        payments.taskQueue.add(new AssetCopyTask(payments, assetName));
    }

    @Override
    public final NativeDispatcher getConfig() {
        return entityStore;
    }

    @Override
    public final void registerCallback(VrPaymentsCallback callback) {
        // The listener reports to the callback passed here, not to the one given at creation.
        OrientationExitListener exitListener = new OrientationExitListener(
                appContext, nativeVrPayments, callback);

        if (exitListener.exitPending) {
            return;
        }

        exitListener.exitPending = true;
        exitListener.isUpsideDown = false;
        // For example, a call at 10000 ms sets the deadline to 13000 ms, and the timeout runnable
        // posted below fires at that time. If the device was turned at 11000 ms, it waits until
        // 13000 ms and then finishes as confirmed.
        exitListener.exitDeadlineMillis = SystemClock.elapsedRealtime() +
                OrientationExitListener.TIMEOUT_MILLIS;
        exitListener.entityRoot.sendNamedEvent("lull::EnableEvent");

        // The entity is enabled first, then orientation updates, the back-click connection and the
        // timeout follow. finishExitFlow undoes the entity, orientation and back-click steps.
        exitListener.enable();
        exitListener.dispatcher.connect(
                exitListener,
                exitListener.eventHash,
                new ExitEventListener(exitListener));
        exitListener.mainHandler.postDelayed(
                new ExitTimeoutRunnable(exitListener),
                OrientationExitListener.TIMEOUT_MILLIS);
    }

    final void reportResult(int resultCode, Map extras) {
        try {
            // The callback is the one passed to create().
            callback.onResult(1, null);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
