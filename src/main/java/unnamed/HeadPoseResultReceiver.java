/*
 * Receives the head pose reply on ScreenCaptureClient's main handler and stores it in the capture
 * it was asked for. A missing bundle, a missing array or an array whose length is not 16 is logged
 * and replaced by ScreenCaptureClient.identityMatrix(), so a pose is always stored. It is used
 * only while the capture is still the client's current session, and deliverPose is then called.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

/** Relays a head pose measurement to the requester. */
final class HeadPoseResultReceiver extends ResultReceiver {
  private final HeadPoseCallback callback;

  public HeadPoseResultReceiver(HeadPoseCallback callback) {
    super(ScreenCaptureClient.mainHandler);
    this.callback = callback;
  }

  @Override
  protected final void onReceiveResult(int resultCode, Bundle resultData) {
    HeadPoseCallback callback = this.callback;
    float[] headPose;
    if (resultData == null) {
      Log.e("LastFrameAppEnvCapturer", "null result bundle");
      headPose = ScreenCaptureClient.identityMatrix();
    } else {
      headPose = resultData.getFloatArray("pose-result-data");
      if (headPose == null) {
        Log.e("LastFrameAppEnvCapturer", "null head pose");
        headPose = ScreenCaptureClient.identityMatrix();
      } else if (headPose.length != 16) {
        int length = headPose.length;
        // 57 is the fixed text's 46 characters plus 11 for the longest int.
        Log.e("LastFrameAppEnvCapturer",
            new StringBuilder(57).append("Unexpected head pose size, expected 16, found ")
                .append(length).toString());
        headPose = ScreenCaptureClient.identityMatrix();
      }
    }

    // The callback must be a CaptureRequest, or this cast throws.
    CaptureRequest request = (CaptureRequest) callback;
    ScreenCaptureClient capturer = request.capturer;
    CaptureSession capture = request.capture;
    // Identity check; a reply for a canceled or replaced capture only logs.
    if (capture == capturer.currentSession) {
      Log.i("LastFrameAppEnvCapturer", "Received head pose");
      capture.headPose = headPose;
      capturer.deliverPose();
    } else {
      Log.i("LastFrameAppEnvCapturer", "Received head pose for canceled capture");
    }
  }
}
