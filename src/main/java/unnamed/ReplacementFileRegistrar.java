/*
 * Wraps a native replacement-file registration in a Runnable. It maps an asset name to a
 * replacement path through the payments object's native handle, which is read when run executes.
 */
package unnamed;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

public final class ReplacementFileRegistrar implements Runnable {
  final NativeVrPayments payments;
  final String assetName;
  final String replacementPath;

  public ReplacementFileRegistrar(NativeVrPayments payments, String assetName, String replacementName) {
    this.payments = payments;
    this.assetName = assetName;
    this.replacementPath = replacementName;
  }

  @Override
  public final void run() {
    AssetUtils.nativeAddReplacementFile(this.payments.nativeHandle, this.assetName, this.replacementPath);
  }
}
