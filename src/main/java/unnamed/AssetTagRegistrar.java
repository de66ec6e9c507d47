/*
 * Wraps a native asset-tag registration in a Runnable so it can be queued and run later. The
 * payments object's native handle is read when run executes, not when the task is built.
 */
package unnamed;

import android.content.Context;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

public final class AssetTagRegistrar implements Runnable {
  final NativeVrPayments payments;
  final String assetTag;
  final Context context;
  final String path;

  public AssetTagRegistrar(NativeVrPayments payments, String tagName, Context context, String path) {
    this.payments = payments;
    this.assetTag = tagName;
    this.context = context;
    this.path = path;
  }

  @Override
  public final void run() {
    AssetUtils.nativeRegisterAssetTag(this.payments.nativeHandle, this.assetTag, this.context, this.path);
  }
}
