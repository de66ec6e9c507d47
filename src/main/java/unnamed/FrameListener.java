/*
 * Hook through which a component supplies a CameraPreviewView's dependencies.
 */
package unnamed;

public interface FrameListener {
    void setListener(CameraPreviewView view);
}
