/*
 * Wraps one MediaRecorder with a logging listener and tracks the active recording through its
 * RecordingConfig; a non-null recording means a recording is in progress. buildSurfaceBundle gives
 * a caller the recorder's input surface, the capture size and the field of view in a Bundle.
 * stopRecording stops the recorder, registers the file in the MediaStore video table and returns
 * the finished config. It also clears the field, so a second stop is ignored.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class VideoRecorder {
  private final Context context;
  private final RecorderEventLogger eventListener;
  public final MediaRecorder recorder;
  public RecordingConfig recording;

  public VideoRecorder(Context context) {
    eventListener = new RecorderEventLogger(null);
    this.context = context;
    recorder = new MediaRecorder();
    MediaRecorder mediaRecorder = recorder;
    RecorderEventLogger errorListener = eventListener;
    mediaRecorder.setOnErrorListener(errorListener);
    mediaRecorder = recorder;
    RecorderEventLogger infoListener = eventListener;
    mediaRecorder.setOnInfoListener(infoListener);
  }

  public final Bundle buildSurfaceBundle() {
    // Without an active recording there is no size to report, so null is returned.
    if (recorder == null || recording == null) {
      return null;
    } else {
      Bundle bundle = new Bundle();
      MediaRecorder mediaRecorder = recorder;
      Surface surface = mediaRecorder.getSurface();
      bundle.putParcelable("primary-surface", surface);
      int width = recording.width;
      bundle.putInt("primary-surface-width", width);
      int height = recording.height;
      bundle.putInt("primary-surface-height", height);
      float hFov = recording.hFov;
      bundle.putFloat("capture-hfov", hFov);
      return bundle;
    }
  }

  /**
   * Returns null and logs a warning when nothing is recording. Otherwise it returns the config
   * whether or not stop succeeded, with error set on failure.
   */
  public final RecordingConfig stopRecording() {
    boolean active = this.isRecording();
    if (!active) {
      Log.w("VideoRecorder", ".stop ignored since no video is recording");
      return null;
    } else {
      Object object = recording;
      StringBuilder messageBuilder = new StringBuilder(String.valueOf(object).length() + 18);
      messageBuilder.append("Stopped recording ").append(object);
      Log.i("VideoRecorder", messageBuilder.toString());

      try {

        // If stop throws, the rest of the block is skipped: no MediaStore row is made, outputUri
        // stays null, and the error pair records VIDEO_STOP_FAILURE with the notification string
        // resource.
        this.recorder.stop();
        // Register the finished file with the media store.
        long time = new Date().getTime();
        // date_added and date_modified are in seconds, while datetaken and duration are in
        // milliseconds. Example: a start at 1,000,000 ms and a stop at 1,045,500 ms give a
        // duration of 45,500 and a date_added of 1,045.
        long dateSeconds = TimeUnit.MILLISECONDS.toSeconds(time);
        ContentValues contentValues = new ContentValues();
        ContentResolver contentResolver = context.getContentResolver();
        String path = recording.path;
        contentValues.put("_data", path);
        String displayName = recording.displayName;
        contentValues.put("title", displayName);
        String displayName2 = recording.displayName;
        contentValues.put("_display_name", displayName2);
        Long dateTaken = this.recording.startTimeMillis;
        contentValues.put("datetaken", dateTaken);
        Long duration = time - this.recording.startTimeMillis;
        contentValues.put("duration", duration);
        Long dateAdded = dateSeconds;
        contentValues.put("date_added", dateAdded);
        Long dateModified = dateSeconds;
        contentValues.put("date_modified", dateModified);
        String mime = "video/mp4";
        contentValues.put("mime_type", mime);
        Integer width = recording.width;
        contentValues.put("width", width);
        Integer height = recording.height;
        contentValues.put("height", height);
        // File.length() returns 0 for a missing file, so _size is then 0.
        Long size = (new File(this.recording.path)).length();
        contentValues.put("_size", size);
        // The content Uri returned by insert is kept on the config for the caller.
        this.recording.outputUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
      } catch (RuntimeException e) {
        Log.e("VideoRecorder", "Unable to stop recorder: ", e);
        recording.error =
                Pair.create(CaptureError.VIDEO_STOP_FAILURE, R.string.notif_recording_error);
      }
    }

    RecordingConfig recording = this.recording;
    // The field is cleared before returning, so isRecording is false afterwards even when stop
    // failed.
    this.recording = null;
    return recording;
  }

  public final boolean isRecording() {
    return recording != null;
  }
}
