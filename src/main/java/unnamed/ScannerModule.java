/*
 * Holds the scanner's context and preview callback, rejecting null for either through checkNotNull
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

public final class ScannerModule {
	public final Context context;
	public final Camera.PreviewCallback previewCallback;

	public ScannerModule(Context context, Camera.PreviewCallback previewCallback) {
		this.context = Checks.checkNotNull(context);
		this.previewCallback = Checks.checkNotNull(previewCallback);
	}
}
