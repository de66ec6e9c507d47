/*
 * Wraps finishAppInitialization in a Runnable, so a caller can run it later or on another thread;
 * it adds no checks.
 */
package unnamed;

import com.google.vr.vrcore.daydream.MetaworldActivity;

/** Runnable to call MetaworldActivity#finishAppInitialization. */
public final class MetaworldRunTask implements Runnable {

	// Class: MetaworldRunTask
	public MetaworldRunTask(MetaworldActivity paramMetaworldActivity) {

		this.activity = paramMetaworldActivity;
	}

	@Override
	public final void run() {

		this.activity.finishAppInitialization();
	}
	
	private MetaworldActivity activity;
}
