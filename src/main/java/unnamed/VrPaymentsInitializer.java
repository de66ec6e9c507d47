/*
 * Runnable that finishes setting up a NativeVrPayments. It attaches the VrPaymentsApiImpl left by
 * the constructor, wraps the native dispatcher as the config store and optionally queues fallback
 * assets. It then reports result 1 through the API object.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.payments.NativeVrPayments;

/**
 * Attaches the pending {@link VrPaymentsApiImpl} to the native payments instance, sets up the
 * fallback assets and reports the result.
 */
public final class VrPaymentsInitializer implements Runnable {

    private NativeVrPayments payments;

    public VrPaymentsInitializer(NativeVrPayments payments) {
        this.payments = payments;
    }

    @Override
    public final void run() {
        // appDelegate is set by the first run, so a second run on the same payments throws.
        if (payments.appDelegate != null) {
            throw new IllegalStateException("initialize() called more than once");
        }

        // Take over the instance left by VrPaymentsApiImpl.create().
        VrPaymentsApiImpl pending;
        if (VrPaymentsApiImpl.pendingInstance == null) {
            Log.wtf("VrPaymentsApiImpl",
                    "nativeVrPaymentsCreated() called before VrPaymentsApiImpl is created");
            pending = null;
        } else {
            pending = VrPaymentsApiImpl.pendingInstance;
            // Clearing the static field means a later initializer cannot attach the same API
            // object to other payments.
            VrPaymentsApiImpl.pendingInstance = null;
            pending.nativeVrPayments = payments;
        }
        payments.appDelegate = pending;
        VrPaymentsApiImpl apiImpl = payments.appDelegate;
        apiImpl.entityStore = new NativeDispatcherStub(apiImpl.nativeVrPayments.dispatcher);

        HtmlLinkHandler fallbackHtmlLinkHandler = apiImpl.thermalHtmlHandler;
        NativeVrPayments vrPayments = apiImpl.nativeVrPayments;
        if (fallbackHtmlLinkHandler.fallbackEnabled) {
            vrPayments.enqueueCall(
                    "finsky:entities/body.bin",
                    "payments_entities/fallback_body.bin");
            // The dispatcher must be set before registerLinkListener, which connects only when a
            // dispatcher exists.
            fallbackHtmlLinkHandler.dispatcher = vrPayments.dispatcher;
            fallbackHtmlLinkHandler.registerLinkListener();
        }

        // As with HTML handling, only the Boolean.TRUE instance skips the text shader; a missing
        // key queues it.
        if (apiImpl.options.get("disableFallbackPremultAlphaTextShader") != Boolean.TRUE) {
            apiImpl.nativeVrPayments.enqueueCall(
                    "finsky:shaders/text.fplshader",
                    "shaders/text.fplshader");
        }

        apiImpl.reportResult(1, null);
    }
}
