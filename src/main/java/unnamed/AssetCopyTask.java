/*
 * Runnable that VrPaymentsApiImpl.unregister puts on the payments task queue; when the queue runs
 * it, it passes the native handle and the stored asset name to AssetUtils.nativeLoadTextureAtlas.
 */
package unnamed;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

/**
 * Queued task that passes an asset name to {@link AssetUtils}.
 */
public final class AssetCopyTask implements Runnable {

    private String assetName;
    private NativeVrPayments payments;

    AssetCopyTask(NativeVrPayments payments, String assetName) {
        this.payments = payments;
        this.assetName = assetName;
    }

    @Override
    public final void run() {
        AssetUtils.nativeLoadTextureAtlas(payments.nativeHandle, assetName);
    }
}
