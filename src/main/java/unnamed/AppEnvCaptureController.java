/*
 * Sends one capture request to each capturer built in the constructor and reports a single result
 * to the caller's listener. Capturer results come back through a CaptureCallbackRelay, which
 * passes on the first capturer's result at once. A main-looper handler running
 * CaptureTimeoutHandler passes on the best result kept so far after 500 ms. Both paths share the
 * pending field, and cancel() clearing it ends the request for both.
 */
package unnamed;

import javax.inject.Provider;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/** Multiplexes the capture requests to the available capturers. */
final class AppEnvCaptureController implements AppEnvCapturer {
  private final AppEnvCaptureListener listener;

  private final AppEnvCapturer[] capturers;
  private final Handler handler;
  private boolean started;
  public PendingCapture pending;

  public AppEnvCaptureController(Provider clientProvider, FeatureFlags3 featureFlags) {
    ArrayList<AppEnvCapturer> capturerList = new ArrayList<>();
    // The screen capture setting is read once and then cached by the flags.
    boolean screenCaptureEnabled = featureFlags.isScreenCaptureEnabledCached();
    // At most one capturer is added, so with the flag off the array is empty and capture() answers
    // null straight away.
    if (screenCaptureEnabled) {
      capturerList.add(((ScreenCaptureClientFactory) clientProvider).get());
    }
    AppEnvCapturer[] capturers =
        capturerList.toArray(new AppEnvCapturer[capturerList.size()]);
    this.handler =
        new Handler(Looper.getMainLooper(), new CaptureTimeoutHandler(this));
    this.listener = new CaptureCallbackRelay(this, capturers);
    this.capturers = capturers;
  }

  @Override
  public final void cancel() {
    if (this.pending != null) {
      for (AppEnvCapturer chooser : this.capturers) {
        chooser.cancel();
      }
      this.handler.removeMessages(1);
      this.pending = null;
    }
  }

  @Override
  public final void start() {
    // The started flag makes repeated start() or stop() calls no-ops.
    if (!this.started) {
      for (AppEnvCapturer chooser : this.capturers) {
        chooser.start();
      }
      this.started = true;
    }
  }

  @Override
  public final void capture(AppEnvCaptureListener listener) {
    if (this.capturers.length == 0) {
      listener.onCaptureResult(this, null);
      return;
    }
    // Ends any earlier request first, so only one request is pending at a time.
    cancel();
    this.pending =
        new PendingCapture(listener);
    for (AppEnvCapturer chooser : this.capturers) {
      chooser.capture(this.listener);
    }
    this.handler.removeMessages(1);
    // The message carries the pending object so the timeout handler can tell a stale timeout; if a
    // capturer answered during the loop above, pending is already null and the message is ignored.
    this.handler.sendMessageDelayed(Message.obtain(handler, 1, this.pending), 500L);
  }

  @Override
  public final void stop() {
    if (this.started) {
      for (AppEnvCapturer chooser : this.capturers) {
        chooser.stop();
      }
      this.started = false;
    }
  }

  @Override
  public final boolean isPending() {
    return this.pending != null;
  }
}
