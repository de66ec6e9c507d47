/*
 * Immutable pair of a Context and a frame callback shared by the camera providers, both
 * null-checked at construction so readers need no checks.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

public class CameraPreviewArgs {
    final Context context;
    final Camera.PreviewCallback previewCallback;

    public CameraPreviewArgs(Context context, Camera.PreviewCallback previewCallback) {
        this.context = (Context) Checks.checkNotNull((Object) context);
        this.previewCallback = (Camera.PreviewCallback) Checks.checkNotNull((Object) previewCallback);
    }
}
