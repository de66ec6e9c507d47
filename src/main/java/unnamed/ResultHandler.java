/*
 * Handles a decoded scan result for the scanner activity. A nonzero status shows an error toast
 * and resumes scanning in the background. Status zero is handled only once per activity through
 * resultReturned: it either finishes with the viewer name or shows the result in the onboarding
 * flow, then vibrates, saves the viewer parameters, logs a head-mount switch event and sets the
 * model name as the result.
 */
package unnamed;

import android.app.Activity;
import com.google.vr.vrcore.R;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.google.vr.libraries.qrcode.QrCodeScanner;
import com.google.vr.ndk.base.DaydreamUtils;
import com.google.vr.sdk.base.GvrViewerParams;

final class ResultHandler implements Runnable {
  final BarcodeDecodeTask decodeTask;
  final ScanResult result;

  public ResultHandler(BarcodeDecodeTask decodeTask, ScanResult result) {
    this.decodeTask = decodeTask;
    this.result = result;
  }

  @Override
  public final void run() {
    QrCodeScanner scanner = decodeTask.view.scanner;
    // This undoes the VISIBLE set in BarcodeDecodeTask.onPreExecute.
    scanner.permissionView.setVisibility(View.GONE);
    ScanResult result = this.result;
    int i = result.status;
    if (i != 0) {
      // Restarts the preview and clears uiPending off the UI thread.
      AsyncTask.execute(new ScanResumeRunnable(this));
      QrCodeScanner scanner2 = decodeTask.view.scanner;
      ScanResult scanResult = this.result;
      int i2 = scanResult.status;
      // Cancelling the previous toast stops repeated failures from queuing messages.
      if (scanner2.toast != null) {
        scanner2.toast.cancel();
      }
      // Status 2 shows the not-found message; any other nonzero status shows the incompatible
      // message.
      scanner2.toast = Toast.makeText(scanner2, scanner2.getString(i2 == 2 ? R.string.qr_code_not_found : R.string.qr_incompatible_error), 0);
      scanner2.toast.show();
      return;
    }
    BarcodeCameraView view = decodeTask.view;
    scanner = view.scanner;
    int initialState = BarcodeCameraView.INITIAL_STATE;
    SurfaceTexture surfaceTexture = view.surfaceTexture;
    // Guards against handling a second successful scan.
    if (scanner.resultReturned) {
      return;
    }
    if (!scanner.isOnBoardFlow) {
      Intent intent = new Intent();
      Checks.checkNotNull(result.params);
      intent.putExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME", DaydreamUtils.getDeviceParamsDisplayedName(result.params.getVendor(), result.params.getModel()));
      scanner.setResult(Activity.RESULT_OK, intent);
      scanner.finish();
    } else {
      scanner.runOnUiThread(new ShowResultRunnable(scanner, surfaceTexture, result));
    }
    ((Vibrator) scanner.getSystemService("vibrator")).vibrate(200L);
    Checks.checkNotNull(result.params);
    GvrViewerParams gvrViewerParams = result.params;
    scanner.vrParamsProvider.writeDeviceParams(gvrViewerParams.toProtobuf());
    CaptureEventBuilder createBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
    scanner.eventLogger.logEvent(DaydreamEventType.SWITCH_HEAD_MOUNT, createBuilder);
    Intent intent2 = new Intent();
    // Default viewer params report the default Cardboard model string rather than the params' own
    // model.
    intent2.putExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_RESULT_CARDBOARD_MODEL", gvrViewerParams.isDefault() ? scanner.getString(R.string.default_cardboard_model) : gvrViewerParams.getModel());
    scanner.setResult(Activity.RESULT_OK, intent2);
    scanner.resultReturned = true;
  }
}
