package unnamed;

import android.os.Bundle;

final class CastCaptureListener extends CaptureListenerStub {
  final CastPresentation presentation;

  public CastCaptureListener(CastPresentation presentation) {
    super();
    this.presentation = presentation;
  }

  /** When capture is ready, sends the stored surface config down, if there is one. */
  @Override
  public final void onCaptureReady() {
    // A null config means none was supplied, or onStop already released it. Then nothing is sent.
    synchronized (this) {
      CastPresentation presentation = this.presentation;
      int i = CastPresentation.DEFAULT_CLIENT_ID;
      Bundle bundle = presentation.surfaceConfig;
      if (bundle != null) {
        presentation.sendSurfaceConfig(bundle);
      }
    }
  }

  @Override
  public final void onCaptureStatus(long clientId, int captureType) {
    // Capture type 0 for any client other than 500 counts as a capture failure. Reports for
    // client 500 are ignored.
    if (clientId != 500) {
      if (captureType == 0) {
        CastLogger.logCaptureFailure();
      }
    }
  }

  @Override
  public final void onCaptureEnded() {
    // Any end of capture is logged as a failure.
    CastLogger.logCaptureFailure();
  }

  @Override
  public final void onCapturePaused() {}
}
