package unnamed;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

/**
 * Queued task that passes an asset name and a target name to {@link AssetUtils}.
 */
public final class AssetCopyRenameTask implements Runnable {

    private String assetName;
    private String targetName;
    private NativeVrPayments payments;

    public AssetCopyRenameTask(NativeVrPayments payments, String assetName, String targetName) {
        this.payments = payments;
        this.assetName = assetName;
        this.targetName = targetName;
    }

    @Override
    public final void run() {
        // The native handle is read when the task runs, not when it is queued.
        AssetUtils.nativeAddReplacementFile(payments.nativeHandle, assetName, targetName);
    }
}
