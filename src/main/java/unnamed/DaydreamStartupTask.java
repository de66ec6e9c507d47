/*
 * When run, requests a fade of type 1 that lasts 133 ms in the manager's FADE_COLOR.
 */
package unnamed;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class DaydreamStartupTask implements Runnable {
	private final DaydreamManagerImpl manager;

	@Override
	public final void run() {
		this.manager.requestFade(1, 133L, DaydreamManagerImpl.FADE_COLOR);
	}

	public DaydreamStartupTask(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
