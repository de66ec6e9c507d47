/*
 * Releases a pending result by removing it from its PendingResultTracker's pendingResults
 * collection, so the tracker no longer holds it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

final class PendingResultRemover implements PendingResultCallback {
	final PendingResultTracker owner;

	public PendingResultRemover(PendingResultTracker owner) {
		this.owner = owner;
	}

	@Override
	public final void release(BasePendingResult<?> pendingResultImpl) {
		this.owner.pendingResults.remove(pendingResultImpl);
	}
}
