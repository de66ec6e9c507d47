/*
 * Completes setup once native payments exist. It claims the waiting PaymentsProvider and attaches
 * it to this NativeVrPayments. It then wires thermal notices, fallback assets and the shader
 * replacement before reporting ready. The static pendingFrame and pendingProvider are cleared as
 * they are used, so a rerun without a new pendingFrame does nothing.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.payments.NativeVrPayments;

public final class NativeCreatedCallback implements Runnable {
  final NativeVrPayments payments;

  public NativeCreatedCallback(NativeVrPayments payments) {
    this.payments = payments;
  }

  @Override
  public final void run() {
    if (NativeVrPayments.pendingFrame != null) {
      NativeVrPayments.pendingFrame = null;
      NativeVrPayments payments = this.payments;
      if (payments.listener != null) {
        // A listener already attached means initialization ran twice for this payments object.
        throw new IllegalStateException("initialize() called more than once");
      } else {
        PaymentsProvider listener = null;
        // Without a waiting provider the listener stays null, and all of the following setup is
        // skipped.
        if (PaymentsProvider.pendingProvider == null) {
          Log.wtf("VrPaymentsApiImpl", "nativeVrPaymentsCreated() called before VrPaymentsApiImpl is created");
        } else {
          listener = PaymentsProvider.pendingProvider;
          PaymentsProvider.pendingProvider = null;
          listener.nativePayments = payments;
        }
        payments.listener = listener;

        PaymentsProvider listener2 = this.payments.listener;
        if (listener2 != null) {
          listener2.thermalNotifier = new ThermalNotifier(listener2.nativePayments.dispatcher);
          ExitFlowState exitFlowState = listener2.exitFlowState;
          NativeVrPayments payments2 = listener2.nativePayments;
          // Fallback mode enqueues the fallback body asset and starts listening for link clicks on
          // the native dispatcher.
          if (exitFlowState.fallbackEnabled) {
            payments2.enqueue("finsky:entities/body.bin", "payments_entities/fallback_body.bin");
            exitFlowState.dispatcher = payments2.dispatcher;
            exitFlowState.registerLinkListener();
          }
          // The text shader is queued unless the flag is Boolean.TRUE. A missing flag still queues
          // it.
          if (listener2.flags.get("disableFallbackPremultAlphaTextShader") != Boolean.TRUE) {
            listener2.nativePayments.enqueue("finsky:shaders/text.fplshader", "shaders/text.fplshader");
          }
          try {
            listener2.api.notifyReady(1);
          } catch (RemoteException e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
