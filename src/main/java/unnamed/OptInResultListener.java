/*
 * Shared stateless callback for the opt-in listener registration; a failed status is only logged,
 * with no retry and no change to the logging mode.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

import com.google.android.gms.common.api.Status;

final class OptInResultListener implements ResultCallback {
  static final ResultCallback INSTANCE = new OptInResultListener();

  @Override
  public final void onResult(Result result) {
    if (!((Status) result).isSuccess()) {
      Log.e("CheckboxLoggingPolicy", "Failed to register opt-in listener.");
    }
  }

  private OptInResultListener() {
  }
}
