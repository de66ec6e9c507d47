/*
 * Camera preview view that scans preview frames for a barcode and hands the first hit to a
 * background decode task. The camera is set up when the surface texture appears and released on a
 * background thread when it goes, and each frame buffer goes back to the camera whether or not it
 * was scanned. A new frame is only scanned when no decode task is running, so at most one decode
 * is in flight. The uiPending flag lets the UI-thread state runnable be posted once, until
 * ScanResumeRunnable clears it after a failed scan.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.TextureView;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.vr.libraries.qrcode.QrCodeScanner;

public final class BarcodeCameraView extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
  public static final int INITIAL_STATE = 0;
  public final HttpConnectionOpener connectionOpener = new HttpConnectionOpener();
  private final RecognitionOptions options = new RecognitionOptions();
  public volatile int previewHeight;
  public volatile int previewWidth;
  public volatile int height;
  public volatile int width;
  final BarcodeReader reader;
  final CameraHolder cameraHolder;
  public Camera.Size previewSize;
  public AsyncTask barcodeTask;
  public SurfaceTexture surfaceTexture;
  public boolean lastFrameEmpty = false;
  /** Set once a failed scan has been logged, so later failures are not logged again. */
  boolean scanFailed = false;
  boolean uiPending = false;
  final QrCodeScanner scanner;

  public BarcodeCameraView(QrCodeScanner scnr, Context context) {
    super(context);
    scanner = scnr;
    options.setBarcodeFormats(256);
    setSurfaceTextureListener(this);
    ComponentBuilder builder = new ComponentBuilder(null);
    // The ScannerModule is given this view; its context and previewCallback then build the
    // CameraHolder below.
    builder.module = ProvisionChecks.checkNotNull(new ScannerModule(context, this));
    ProvisionChecks.checkBuilderRequirement(builder.module, ScannerModule.class);
    ScannerComponent component = new ScannerComponent(builder.module);
    reader = (BarcodeReader) ProvisionChecks.checkNotNullFromProvides(new ReaderProvider(), "Cannot return null from a non-@Nullable @Provides method");
    ScannerModule module = component.module;
    cameraHolder = (CameraHolder) ProvisionChecks.checkNotNullFromProvides(new CameraHolderProvider(module.context, module.previewCallback), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final void onPreviewFrame(byte[] bArr, Camera camera) {
    if (!uiPending) {
      uiPending = true;
      scanner.runOnUiThread(new ScanStateRunnable(this));
    }
    AsyncTask decodeTask = barcodeTask;
    // Only scan when no decode is in flight; otherwise the frame is dropped but its buffer is
    // still returned, so the camera keeps having buffers to fill.
    if (decodeTask == null || decodeTask.getStatus() == AsyncTask.Status.FINISHED) {
      Barcode[] barcodes = reader.recognize(previewSize.width, previewSize.height, bArr, options);
      cameraHolder.getCamera().addCallbackBuffer(bArr);
      if (barcodes != null && barcodes.length != 0) {
        Barcode barcode = barcodes[0];
        // Only the first barcode found is decoded, and the frame bytes go with it.
        barcodeTask = new BarcodeDecodeTask(this, barcode).execute(new byte[][]{bArr});
      }
    } else {
      cameraHolder.getCamera().addCallbackBuffer(bArr);
    }
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
    height = i2;
    width = i;
    new CameraSetupTask(this, surfaceTexture).execute(new Void[0]);
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    this.surfaceTexture = null;
    AsyncTask.execute(new CameraStopRunnable(this, surfaceTexture));
    // Returning true lets the TextureView release the texture itself.
    return true;
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    height = i2;
    width = i;
    updateTransform();
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

  public final void updateTransform() {
    // Skipped until the preview width and view height are known; previewHeight is passed before
    // previewWidth.
    if (previewWidth > 0 && height > 0) {
      setTransform(CameraGeometry.scaleMatrix(previewHeight, previewWidth, width, height));
    }
  }
}
