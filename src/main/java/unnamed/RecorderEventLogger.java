/*
 * MediaRecorder listener that only logs the what and extra codes under the VideoRecorder tag,
 * errors at error level and info at info level. The constructor that takes a byte array ignores
 * its argument; VideoRecorder passes null.
 */
package unnamed;

import android.media.MediaRecorder;
import android.util.Log;

final class RecorderEventLogger implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
  private RecorderEventLogger() {}

  public RecorderEventLogger(byte[] ignored) {}

  @Override
  public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = Integer.valueOf(what);
    arrayOfObject[1] = Integer.valueOf(extra);
    Log.e("VideoRecorder", String.format(".onError(%d %d)", arrayOfObject));
  }

  @Override
  public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = Integer.valueOf(what);
    arrayOfObject[1] = Integer.valueOf(extra);
    Log.i("VideoRecorder", String.format(".onInfo(%d %d)", arrayOfObject));
  }
}
