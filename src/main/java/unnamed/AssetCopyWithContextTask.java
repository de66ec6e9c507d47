/*
 * Runnable that VrPaymentsApiImpl.copyAssets builds from the caller's map and queues on the
 * payments task queue. When run, it passes the native handle, asset name, context and path prefix
 * to AssetUtils.nativeRegisterAssetTag.
 */
package unnamed;

import android.content.Context;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

/**
 * Queued task that passes an asset name, a context and a path prefix to {@link AssetUtils}.
 */
public final class AssetCopyWithContextTask implements Runnable {

    private NativeVrPayments payments;
    private String assetName;
    private Context context;
    private String targetPath;

    AssetCopyWithContextTask(NativeVrPayments payments,
                             String assetName,
                             Context context,
                             String targetPath) {
        this.payments = payments;
        this.assetName = assetName;
        this.context = context;
        this.targetPath = targetPath;
    }

    @Override
    public final void run() {
        // context and targetPath are null when the caller's map had no "context" or "pathPrefix"
        // key, because Map.get returns null for a missing key.
        AssetUtils.nativeRegisterAssetTag(payments.nativeHandle, assetName, context, targetPath);
    }
}
