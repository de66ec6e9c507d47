/*
 * Shows the camera preview in a TextureView and scans each preview frame for barcodes. The surface
 * callbacks drive setup: when a surface arrives, CameraSetupTask configures the camera and its
 * callback buffers; when it is destroyed, the preview is stopped on a worker thread.
 * updateTransform fits the preview to the view once both sizes are known. onPreviewFrame decodes
 * frames with cameraConfig and, on a hit, starts a BarcodeDecodeTask. While that task is
 * unfinished, frames go back to the camera undecoded. The size fields are volatile because setup
 * tasks write them off the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.TextureView;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class CameraPreviewView extends TextureView implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {
    public AsyncTask barcodeTask;
    BarhopperDecoder cameraConfig;
    CameraHolder cameraManager;
    /**
     * Preview size in view orientation, written by CameraSetupTask on its worker thread and read
     * by updateTransform on the UI thread.
     */
    volatile int previewHeight;
    volatile int previewWidth;
    Camera.Size previewSize;
    volatile int surfaceHeight;
    volatile int surfaceWidth;
    UrlConnectionOpener urlOpener;
    SurfaceTexture surfaceTexture;
    final QrCodeScanner scanner;
    boolean scanFailed;
    /**
     * Ensures OverlayShowRunnable is posted only once per preview run; ResumeScanRunnable clears
     * it so the next run posts it again.
     */
    boolean uiNotified;
    private final RecognitionOptions recognitionOptions;

    public CameraPreviewView(QrCodeScanner qrCodeScanner, Context context) {
        super(context);
        this.urlOpener = new UrlConnectionOpener();
        this.scanFailed = false;
        this.uiNotified = false;
        this.recognitionOptions = new RecognitionOptions();
        this.scanner = qrCodeScanner;
        this.recognitionOptions.setBarcodeFormats(256);

        // The system calls onSurfaceTextureSizeChanged() when the SurfaceTexture size changed.
        setSurfaceTextureListener(this);

        // Inject cameraConfig, cameraManager.
        CameraPreviewBuilder builder = new CameraPreviewBuilder();
        // The builder must have its args set before the component is built; a null here ends
        // construction with an IllegalStateException.
        builder.args = (CameraPreviewArgs) CompatUtils.checkNotNull(new CameraPreviewArgs(context, this));
        if (builder.args == null) {
            throw new IllegalStateException(String.valueOf(CameraPreviewArgs.class.getCanonicalName()).concat(" must be set"));
        }
        CameraPreviewComponent cameraPreviewComponent = new CameraPreviewComponent(builder);
        cameraPreviewComponent.setListener(this);
    }

    // The camera has produced a new frame of preview data.
    @Override
    public final void onPreviewFrame(byte[] cameraData, Camera camera) {
        // Only the first frame after a start or resume posts the overlay update, so the UI thread
        // is not flooded with one runnable per frame.
        if (!uiNotified) {
            uiNotified = true;
            scanner.runOnUiThread(new OverlayShowRunnable(this));
        }
        // Only one decode task runs at a time; a new frame is decoded only when there is no task
        // yet or the previous one has finished.
        if (barcodeTask == null || barcodeTask.getStatus() == AsyncTask.Status.FINISHED) {
            Barcode[] barcodes = cameraConfig.decode(previewSize.width, previewSize.height, cameraData, recognitionOptions);
            // The buffer is queued back right away so the camera keeps a buffer to fill even when
            // this frame has no barcode.
            cameraManager.getCamera().addCallbackBuffer(cameraData);
            // Nothing was found in this frame.
            if (barcodes == null || barcodes.length == 0) {
                return;
            }
            // When several barcodes are found in one frame, only the first is processed.
            Barcode barcode = barcodes[0];
            barcodeTask = new BarcodeDecodeTask(this, barcode).execute(new byte[][]{cameraData});
            return;
        }
        // A barcode is still being processed; just return the buffer.
        cameraManager.getCamera().addCallbackBuffer(cameraData);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
        this.surfaceWidth = surfaceWidth;
        // Camera configuration runs in a background task; the surface texture itself is stored by
        // that task after the preview starts.
        new CameraSetupTask(this, surfaceTexture).execute(new Void[0]);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
        this.surfaceWidth = surfaceWidth;
        // A size change only refits the preview; the camera is not reconfigured.
        updateTransform();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = null;
        AsyncTask.execute(new CameraReleaseRunnable(this, surfaceTexture));
        // Returning true tells the TextureView to release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    final void updateTransform() {
        // Both heights are zero until setup and the first surface callback have run, so this skips
        // fitting until both sizes exist.
        if (this.previewHeight > 0 && this.surfaceHeight > 0) {
            Matrix matrix = CameraUtils.getFitMatrix(this.previewWidth, this.previewHeight, this.surfaceWidth, this.surfaceHeight);
            setTransform(matrix);
        }
    }
}
