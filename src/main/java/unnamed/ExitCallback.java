/*
 * Binder interface that delivers a single integer exit code through onExit.
 */
package unnamed;

import android.os.IInterface;

public interface ExitCallback extends IInterface {
	void onExit(int i);
}
