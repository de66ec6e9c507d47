/*
 * Callback that is handed a BasePendingResult to release.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultCallback {
    void release(BasePendingResult<?> pendingResultImpl);
}
