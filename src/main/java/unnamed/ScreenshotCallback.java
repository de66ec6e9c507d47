/*
 * Reports a screenshot failure as an error code plus a message string resource.
 */
package unnamed;

public interface ScreenshotCallback {
    void onError(CaptureError error, int type);
}
